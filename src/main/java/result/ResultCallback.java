package result;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.bralerix.ui.tryout.TryoutKeyboardActivity;

import theme.ThemeManager;

/**
 * Activity result handler whose kind picks what its owner does with the result.
 */
public final class ResultCallback implements ActivityResultCallback<ActivityResult> {
    public final Object owner;
    public final int kind;

    public ResultCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        switch (kind) {
            case 1: {
                // keyboard setup came back to the tryout: apply the theme and show the keyboard
                TryoutKeyboardActivity activity = (TryoutKeyboardActivity) owner;
                // A cancelled or failed setup changes nothing.
                if (result.getResultCode() != Activity.RESULT_OK) {
                    return;
                }
                // checkInstalledTheme runs only for a named package that is not the current theme.
                // An empty name skips it.
                if (activity.packageName.length() > 0 && !ThemeManager.ThemeManagerHolder.instance.isThemeApplied(activity.packageName)) {
                    activity.checkInstalledTheme();
                }
                // Runs on every OK result, whether or not the theme was checked.
                activity.ensurePreviewShown();
                break;
            }
            default:
                break;
        }
    }
}
