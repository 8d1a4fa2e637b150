/*
 * Static helpers: launchSafely passes the intent to the inherited launch method, and eventParams
 * returns a fresh, empty event parameter set.
 */
package util;

import android.content.Context;

import event.EventData;

public final class ContextExtensions extends helpers.IntentHelper {
    public static void launchSafely(androidx.activity.result.ActivityResultLauncher<android.content.Intent> launcher,
                                    android.content.Intent intent) {
        launch(launcher, intent);
    }

    public static EventData.Params eventParams(Context context) {
        return new EventData.Params();
    }
}
