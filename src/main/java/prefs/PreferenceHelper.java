package prefs;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Small app-wide settings: how many times a theme was applied, and whether a screen of the app is in
 * the foreground.
 */
public final class PreferenceHelper {
    /**
     * Held in memory only; it is false again after the process restarts.
     */
    private static boolean inForeground;

    public static int getApplyCount(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("theme_apply_count", 0);
    }

    /**
     * Starts from 0 when nothing is stored, so the first apply stores 1.
     */
    public static void countApply(Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putInt("theme_apply_count", getApplyCount(context) + 1).apply();
    }

    public static void setInForeground(boolean foreground) {
        inForeground = foreground;
    }
}
