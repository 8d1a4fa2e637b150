/*
 * Wraps intent launching so that an intent no activity can handle is dropped, and hands out new
 * analytics parameter sets.
 */
package helpers;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import analytics.EventLogger;

public class IntentHelper {
    /** Launches the intent; a missing activity is ignored. */
    public static void launch(ActivityResultLauncher<Intent> launcher, Intent intent) {
        try {
            // The launcher throws ActivityNotFoundException when nothing resolves the intent; that
            // case is swallowed without a callback.
            launcher.launch(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }

    /**
     * The context is not read; each call returns a new, empty parameter set.
     */
    public static EventLogger.EventParams createEventParams(Context context) {
        return new EventLogger.EventParams();
    }
}
