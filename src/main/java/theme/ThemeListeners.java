package theme;

/**
 * Holds only the listener interface.
 */
public final class ThemeListeners {
    /** Told when the themes or the current theme change. */
    public interface ThemeChangeListener {
        void onThemeChanged();
    }
}
