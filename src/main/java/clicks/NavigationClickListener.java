package clicks;

import android.content.Intent;
import android.view.View;

import com.bralerix.ui.entry.EntryActivity;
import com.bralerix.ui.tryout.TryToolBarLayout;

import dialog.RedeemDialog;

/**
 * Click listener whose kind picks what a click on its owner's view does.
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public NavigationClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1: {
                // "more apps" of the more-apps dialog opens the store's theme list
                RedeemDialog dialog = (RedeemDialog) owner;
                // The activity is started before dismiss, while the dialog still has its context.
                dialog.startActivity(new Intent(dialog.requireContext(), EntryActivity.class).putExtra("MORE_APPS", true));
                dialog.dismiss();
                break;
            }
            case 3: {
                // the tryout toolbar's back button
                TryToolBarLayout toolBar = (TryToolBarLayout) owner;
                // The back button does nothing while no navigation listener is set.
                if (toolBar.navigationListener != null) {
                    toolBar.navigationListener.invoke();
                }
                break;
            }
            default:
                break;
        }
    }
}
