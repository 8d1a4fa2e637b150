package dialog;

import androidx.fragment.app.DialogFragment;

/**
 * Key listener of the more-apps dialog: the back key closes it.
 */
public final class RedeemDialogKeyListener extends PurchaseState {
    /**
     * Behaves exactly as PurchaseState: back dismisses on key-up.
     */
    public RedeemDialogKeyListener(DialogFragment dialog) {
        super(dialog);
    }
}
