/*
 * Reports a dictionary unzip_failed event with the given parameters when run, using the app
 * context, so it can be handed to any executor or handler.
 */
package dictionary;

import com.bralerix.event.app.EventReporter;
import com.bralerix.plugin.manager.App;

/**
 * Reports a failed dictionary extraction.
 */
public final class ReportTask implements Runnable {
    private final EventReporter.EventParams params;

    public ReportTask(EventReporter.EventParams params) {
        this.params = params;
    }

    @Override
    public void run() {
        analytics.EventReporter.report(App.getContext(), "dictionary", "unzip_failed", params);
    }
}
