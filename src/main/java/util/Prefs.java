/*
 * Static access to the app's default shared preferences, looked up on every call through the
 * context from AppContextHolder. The put methods save with apply, which writes asynchronously, so
 * each call returns before the value reaches disk.
 */
package util;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.AppContextHolder;

public final class Prefs {
    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(AppContextHolder.getInstance().getContext());
    }

    public static int getInt(String key, int fallback) {
        return prefs().getInt(key, fallback);
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }
}
