/*
 * Holds one shared ThemeCallback slot, reached through a lazily created holder singleton.
 */
package events;

public final class ThemeEvents {
    public ThemeCallback callback;

    public static final class Holder {
        public static final ThemeEvents INSTANCE = new ThemeEvents();
    }
}
