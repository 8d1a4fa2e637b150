package clicks;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.home.KeyboardHomeFragment;
import dialog.RedeemDialog;
import theme.list.ThemeListFragment;

/**
 * Click listener whose kind picks what a click on its owner's view does.
 */
public final class EntryClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public EntryClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The owner must match kind: a Fragment for 3, a KeyboardHomeFragment for 4, a
        // ThemeListFragment for 6. Other kinds do nothing.
        switch (kind) {
            case 3:
                // "ok" of the exit dialog leaves the app
                ((Fragment) owner).requireActivity().finish();
                break;
            case 4:
                // the home screen's "more" button
                new RedeemDialog().show(((KeyboardHomeFragment) owner).getChildFragmentManager(), "more_apps");
                break;
            case 6:
                // retry on the store list
                ((ThemeListFragment) owner).loadThemes();
                break;
            default:
                break;
        }
    }
}
