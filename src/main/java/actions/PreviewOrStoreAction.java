package actions;

import com.bralerix.ui.tryout.TryoutKeyboardActivity;

import app.keyboard.panel.AddThemeClickListener;
import keyboard.KeyboardStatus;
import util.ViewUtils;

/**
 * Task (or card click) whose kind picks what it does for its owner.
 */
public final class PreviewOrStoreAction implements Runnable, android.view.View.OnClickListener {
    public final Object owner;
    public final int kind;

    public PreviewOrStoreAction(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Only kind 6 does anything when run; every other kind falls to the empty default.
        switch (kind) {
            case 6: {
                // the tryout's static preview comes back, with the activate button while setup is needed
                TryoutKeyboardActivity activity = (TryoutKeyboardActivity) owner;
                activity.getBinding().keyboardContainer.refresh();
                ViewUtils.show(activity.getBinding().flPreview);
                // The activate button is shown only while KeyboardStatus.isEnabled returns true.
                if (KeyboardStatus.isEnabled(activity)) {
                    ViewUtils.show(activity.getBinding().tvActivate);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onClick(android.view.View view) {
        // Other kinds ignore the click; for kind 2 the owner must be a ThemePanel.
        if (kind == 2) {
            // the store card of the theme panel's online row
            AddThemeClickListener.open((app.keyboard.panel.ThemePanel) owner, AddThemeClickListener.store(view.getContext(), true), "theme_recom");
        }
    }
}
