package clicks;

import android.view.View;

import androidx.fragment.app.DialogFragment;

/**
 * Click listener whose kind picks what a click on its owner's view does.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public DismissClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Only kind 3 acts, and then the owner must be a DialogFragment. Other kinds do nothing.
        switch (kind) {
            case 3:
                // close of the more-apps dialog
                ((DialogFragment) owner).dismiss();
                break;
            default:
                break;
        }
    }
}
