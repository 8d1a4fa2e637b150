package util;

import android.view.View;

/**
 * Shows and hides views.
 */
public final class ViewUtils {
    /** Hides a view (GONE). */
    public static void hide(View view) {
        // GONE frees the view's space in the layout, unlike INVISIBLE.
        view.setVisibility(View.GONE);
    }

    /** Shows a view. */
    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }
}
