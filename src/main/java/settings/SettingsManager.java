/*
 * Reads and writes keyboard settings in the private "keyboard_settings" preferences of the app
 * context, which are fetched anew on each call. Split mode and sound are instance methods;
 * one-handed and floating mode are static. No mode setter checks or clears another mode.
 */
package settings;

import android.content.Context;
import android.content.SharedPreferences;

import app.AppContextHolder;

/**
 * The keyboard's settings, kept in shared preferences: layout modes (split, one-handed, floating)
 * and key sound.
 */
public class SettingsManager {
    private static SharedPreferences prefs() {
        return AppContextHolder.getInstance().getContext().getSharedPreferences("keyboard_settings", Context.MODE_PRIVATE);
    }

    public boolean isSplitMode() {
        // Every mode defaults to off when it has never been set.
        return prefs().getBoolean("split_mode", false);
    }

    public void setSplitMode(boolean on) {
        // apply updates memory at once and disk later, so a read right after the write already
        // sees the new value.
        prefs().edit().putBoolean("split_mode", on).apply();
    }

    public static boolean isOneHandMode() {
        return prefs().getBoolean("one_hand_mode", false);
    }

    public static void setOneHandMode(boolean on) {
        prefs().edit().putBoolean("one_hand_mode", on).apply();
    }

    public static boolean isFloatMode() {
        return prefs().getBoolean("float_mode", false);
    }

    public static void setFloatMode(boolean on) {
        prefs().edit().putBoolean("float_mode", on).apply();
    }

    /** A wide screen (600 dp or more) gets the wide keyboard layout. */
    public static boolean isWideLayout() {
        return AppContextHolder.getInstance().getContext().getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public float getKeySoundVolume() {
        // Half volume until a value is stored.
        return prefs().getFloat("key_sound_volume", 0.5f);
    }

    public void setCustomSoundEnabled(boolean on) {
        prefs().edit().putBoolean("custom_sound", on).apply();
    }
}
