/*
 * Returns the display height in pixels, taken from the resources' display metrics.
 */
package utils;

import android.content.Context;

public final class ScreenUtils {
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
