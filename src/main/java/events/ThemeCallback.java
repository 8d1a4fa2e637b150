package events;

/**
 * Told when the installed themes change.
 */
public interface ThemeCallback {
    /**
     * The event is a plain Object, so a receiver must check its type before casting.
     */
    void onEvent(Object event);
}
