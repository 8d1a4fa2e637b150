package actions;

import android.content.Intent;
import android.view.View;

import com.bralerix.themecreator.DiyThemeSaveActivity;

import app.keyboard.panel.AddThemeClickListener;
import app.keyboard.panel.ThemePanel;
import customtheme.CustomThemeInfo;

import bindings.RedeemDialogBinding;
import dialog.RedeemDialog;

/**
 * Task whose kind picks what it does for its owner.
 */
public final class CustomizeOrLoadingAction implements Runnable, View.OnClickListener {
    /**
     * The object each kind acts on; each kind casts it to its own type, so an owner of the wrong
     * type throws ClassCastException.
     */
    public final Object owner;
    public final int kind;

    public CustomizeOrLoadingAction(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Kinds other than 13 do nothing when run.
        if (kind == 13) {
            // the more-apps dialog waits for its list with the loading bar, unless its load has ended
            RedeemDialog dialog = (RedeemDialog) owner;
            RedeemDialogBinding binding = (RedeemDialogBinding) dialog.binding;
            // A set adapter means the list has already arrived, so the bar stays hidden.
            if (binding != null && binding.appsRV.getAdapter() == null && !dialog.loaded) {
                binding.loadingPB.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Only kind 10 reacts to a click; every other kind ignores it.
        if (kind == 10) {
            // the customize card of the theme panel: a new custom theme in the theme creator
            ThemePanel panel = (ThemePanel) owner;
            AddThemeClickListener.open(panel, new Intent(panel.context, DiyThemeSaveActivity.class)
                    .putExtra("custom_theme", CustomThemeInfo.create(panel.context)), "customize");
        }
    }
}
