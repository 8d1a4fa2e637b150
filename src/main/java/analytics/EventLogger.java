/*
 * Forwards a layout, item and string parameters to EventReporter.report. EventParams adds nothing
 * to its parent class.
 */
package analytics;

import android.content.Context;

import java.util.Map;

public final class EventLogger {
    public static void log(Context context, String layout, String item, Map<String, String> params) {
        EventReporter.report(context, layout, item, params);
    }

    public static class EventParams extends event.EventData.Params {
    }
}
