package dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

import androidx.fragment.app.DialogFragment;

/**
 * Key listener of the exit dialog: the back key closes the dialog and the app stays.
 */
public class PurchaseState implements DialogInterface.OnKeyListener {
    private final DialogFragment dialog;

    public PurchaseState(DialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onKey(DialogInterface di, int keyCode, KeyEvent event) {
        // Other keys go back to the dialog's own handling.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        // Dismisses once, on key-up.
        if (event.getAction() == KeyEvent.ACTION_UP) {
            dialog.dismiss();
        }
        // Both down and up of back are consumed, so the dialog's default back handling never runs.
        return true;
    }
}
