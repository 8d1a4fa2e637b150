package app.keyboard.panel;

import android.view.View;

/**
 * Click listener whose kind picks what a click on its owner's card does.
 */
public final class MoreThemesClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public MoreThemesClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Only kind 4 acts, and its owner must be a ThemePanel. Other kinds do nothing.
        if (kind == 4) {
            // "more" of the theme panel's first row: all themes on the home screen
            ThemePanel panel = (ThemePanel) owner;
            // No MORE_APPS extra, unlike the intent of the add button.
            AddThemeClickListener.open(panel, new android.content.Intent(panel.context, com.bralerix.ui.entry.EntryActivity.class), "more");
        }
    }
}
