package event;

import java.util.HashMap;

/**
 * Both keys and values are strings. The class adds nothing to HashMap itself.
 */
public final class EventData {
    /**
     * String parameters of an analytics event.
     */
    public static class Params extends HashMap<String, String> {
    }
}
