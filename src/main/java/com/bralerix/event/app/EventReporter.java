/*
 * Names an event parameter type that adds nothing to event.EventData.Params.
 */
package com.bralerix.event.app;

public final class EventReporter {
    public static class EventParams extends event.EventData.Params {
    }
}
