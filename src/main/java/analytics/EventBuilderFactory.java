/*
 * Returns a new EventParams.Builder for each call.
 */
package analytics;

import android.content.Context;

import events.EventParams;

public final class EventBuilderFactory {
    public static EventParams.Builder newBuilder(Context context) {
        return new EventParams.Builder();
    }
}
