/*
 * Reports a custom-theme button event under "customized" with the given action, carrying the
 * button's id and the given type.
 */
package app.network;

import android.content.Context;

import com.bralerix.themecreator.model.ButtonItem;

import analytics.EventReporter;
import event.EventData;

public final class ButtonEventLogger {
    public static void logButton(Context context, ButtonItem item, String action, String type) {
        EventData.Params params = new EventData.Params();
        params.put("id", item.getId());
        params.put("type", type);
        EventReporter.report(context, "customized", action, params);
    }
}
