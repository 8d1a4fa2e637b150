/*
 * Decides whether the rating prompt may appear, and shows it as a dialog whose positive button
 * opens the app's store page through a market URI built from the package name.
 */
package rating;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AlertDialog;

import com.ikeyboard.theme.red.lightning.R;

/**
 * Asks the user to rate the app, once.
 */
public final class RateHelper {
    public static final String KEY_RATE = "com.kikatech.theme.shared.preference.key.RATE";
    public final SharedPreferences prefs;
    public AlertDialog dialog;

    public RateHelper(Activity activity) {
        prefs = PreferenceManager.getDefaultSharedPreferences(activity);
    }

    public boolean canShowRate() {
        // True until the KEY_RATE flag is stored as true; it defaults to false, so a fresh install
        // can show the prompt.
        return !prefs.getBoolean(KEY_RATE, false);
    }

    public void showRateDialog(Activity activity, DialogInterface.OnDismissListener listener) {
        // Skips a finishing activity, whose window can no longer host a dialog.
        if (activity.isFinishing()) {
            return;
        }
        // The dialog is kept in the field. The dismiss listener runs whichever button closes it,
        // and the later button only dismisses.
        dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.rate_title)
                .setMessage(R.string.rate_message)
                .setPositiveButton(R.string.rate_now, (d, which) -> activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + activity.getPackageName()))))
                .setNegativeButton(R.string.rate_later, null)
                .setOnDismissListener(listener)
                .show();
    }
}
