/*
 * Reports a layout and item event to EventReporter, passing null as its last argument.
 */
package stats;

import android.content.Context;

import analytics.EventReporter;

public final class EventLogger {
    public static void log(Context context, String layout, String item) {
        EventReporter.report(context, layout, item, null);
    }
}
