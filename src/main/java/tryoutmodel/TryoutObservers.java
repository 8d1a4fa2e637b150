/*
 * Single shared observer that shows an Integer string resource as a short toast, using the app
 * context; null values are skipped.
 */
package tryoutmodel;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.AppContextHolder;

/**
 * Shows the tryout screen's status messages (string resources).
 */
public final class TryoutObservers implements Observer<Integer> {
    public static final TryoutObservers instance = new TryoutObservers();

    @Override
    public void onChanged(Integer message) {
        if (message != null) {
            Toast.makeText(AppContextHolder.getInstance().getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }
}
