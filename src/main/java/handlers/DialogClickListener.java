package handlers;

import android.view.View;

import androidx.fragment.app.DialogFragment;

/**
 * Click listener whose kind picks what a click on its owner's view does.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public DialogClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Every other kind does nothing. For kind 5, owner must be a DialogFragment or the cast
        // fails.
        if (kind == 5) {
            // "no" of the exit dialog: stay in the app
            ((DialogFragment) owner).dismiss();
        }
    }
}
