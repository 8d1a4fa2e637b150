package app.keyboard.panel;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.bralerix.ui.entry.EntryActivity;

/**
 * Click listener whose kind picks what a click on its owner's card does.
 */
public final class AddThemeClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public AddThemeClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Only kind 4 acts, and its owner must be a ThemePanel. Other kinds do nothing.
        if (kind == 4) {
            // "add" of the theme panel's my-themes row: more themes in the store
            open((ThemePanel) owner, store(((ThemePanel) owner).context, true), "add");
        }
    }

    /**
     * The entry screen, with moreApps passed as the MORE_APPS extra.
     */
    public static Intent store(Context context, boolean moreApps) {
        return new Intent(context, EntryActivity.class).putExtra("MORE_APPS", moreApps);
    }

    /** Leaves the keyboard for a screen of the app, reporting the card's action. */
    public static void open(ThemePanel panel, Intent intent, String action) {
        // The click is reported before the keyboard is left.
        ThemePanel.reportClick(panel, action);
        // The keyboard is hidden only when the panel has an input method.
        if (panel.latinIME != null) {
            panel.latinIME.hideWindow();
        }
        // NEW_TASK is needed because the start comes from a context that is not an activity.
        panel.context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
