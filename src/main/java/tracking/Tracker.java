/*
 * Reports the start of a theme download as a "theme_download" / "start" event with the package
 * name. It goes through the single shared instance held in INSTANCE.
 */
package tracking;

import com.bralerix.plugin.manager.App;

import analytics.EventReporter;
import event.EventData;

public final class Tracker {
    private static final Tracker INSTANCE = new Tracker();

    public static Tracker getInstance() {
        return INSTANCE;
    }

    public void onDownloadStarted(String packageName) {
        EventData.Params params = new EventData.Params();
        params.put("package", packageName);
        EventReporter.report(App.getContext(), "theme_download", "start", params);
    }
}
