package dialog;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.bralerix.ui.themes.detail.ThemeDetailActivity;

/**
 * Keyboard setup came back to the detail screen: once it is done, the tryout opens.
 */
public final class ActivityResultHandler implements ActivityResultCallback<ActivityResult> {
    private final ThemeDetailActivity activity;

    public ActivityResultHandler(ThemeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // Only RESULT_OK opens the tryout. A cancelled or any other result leaves the detail
        // screen as it is.
        if (result.getResultCode() == Activity.RESULT_OK) {
            activity.launchTryout();
        }
    }
}
