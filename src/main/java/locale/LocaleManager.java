package locale;

import java.util.Locale;

/**
 * The keyboard's typing language: the device's.
 */
public final class LocaleManager {
    public static final LocaleManager INSTANCE = new LocaleManager();

    public Locale getCurrentLocale() {
        // Read on every call, so a changed device language applies at once.
        return Locale.getDefault();
    }
}
