package android.support.v4.media;

/**
 * Whether the keyboard floats.
 */
public final class a_2 {
    public static boolean i() {
        return settings.SettingsManager.isFloatMode();
    }
}
