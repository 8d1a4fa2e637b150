package actions;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bralerix.themecreator.DiyThemeSaveActivity;

import customtheme.CustomThemeInfo;

/**
 * Click listener whose kind picks what a click on its owner's view does.
 */
public final class ViewClickAction implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public ViewClickAction(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 7) {
            // the home DIY button: a new custom theme goes to the DIY save screen
            Fragment fragment = (Fragment) owner;
            Intent intent = new Intent(fragment.requireContext(), DiyThemeSaveActivity.class);
            intent.putExtra("custom_theme", CustomThemeInfo.create(fragment.requireContext()));
            fragment.startActivity(intent);
        }
    }
}
