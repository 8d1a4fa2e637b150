/*
 * Reacts to the keyboard setup screen's result by opening the tryout, but only on a successful
 * result.
 */
package app.home;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * Keyboard setup started from the home screen: once done, the tryout opens.
 */
public final class KeyboardSetupResultCallback implements ActivityResultCallback<ActivityResult> {
    private final KeyboardHomeFragment fragment;

    public KeyboardSetupResultCallback(KeyboardHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // The isAdded check skips a result that arrives after the fragment has left its activity,
        // and a cancelled setup changes nothing.
        if (result.getResultCode() == Activity.RESULT_OK && fragment.isAdded()) {
            fragment.openTryout();
        }
    }
}
