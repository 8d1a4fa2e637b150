/*
 * When the dialog starts, its window is made transparent and stretched to full width, leaving the
 * dialog's own layout to draw everything.
 */
package base;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

/**
 * A dialog whose own layout draws its whole window, across the screen's width.
 */
public abstract class BaseDialogFragment extends DialogFragment {
    @Override
    public void onStart() {
        // Runs after super.onStart, and the null checks cover a fragment that has no dialog or
        // window.
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
