package util;

import android.content.Context;

/**
 * The app's switches, kept in the "config" shared preferences.
 */
public final class ConfigUtils {
    /**
     * Returns fallback when the key is absent from "config".
     */
    public static boolean getBoolean(Context context, String key, boolean fallback) {
        return context.getSharedPreferences("config", Context.MODE_PRIVATE).getBoolean(key, fallback);
    }
}
