package actions;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bralerix.themecreator.ThemeCreatorActivity;

/**
 * Click listener whose kind picks what a click on its owner's view does.
 */
public final class ViewClickAction implements View.OnClickListener {
    /**
     * Kind 7 casts this to a Fragment, which must be attached, since requireContext throws
     * otherwise.
     */
    public final Object owner;
    public final int kind;

    public ViewClickAction(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Other kinds ignore the click.
        if (kind == 7) {
            // the home DIY button: the theme creator, whose save goes to the DIY save screen
            Fragment fragment = (Fragment) owner;
            fragment.startActivity(new Intent(fragment.requireContext(), ThemeCreatorActivity.class));
        }
    }
}
