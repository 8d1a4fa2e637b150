package sm;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import event.EventData;
import util.ContextExtensions;

public final class AppUtils {
    public static EventData.Params buildEventParams(Context context) {
        return ContextExtensions.eventParams(context);
    }

    public static void launchSafely(ActivityResultLauncher<Intent> launcher, Intent intent) {
        ContextExtensions.launchSafely(launcher, intent);
    }
}
