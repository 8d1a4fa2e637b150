/*
 * Exposes the string-to-string event parameter map under a Builder name in this package.
 */
package events;

public final class EventParams {
    public static class Builder extends event.EventData.Params {
    }
}
