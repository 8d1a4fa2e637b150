package app.keyboard.panel;

import android.view.View;

/**
 * Click listener whose kind picks what a click on its owner's card does.
 */
public final class MyThemesMoreClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public MyThemesMoreClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Only kind 7 acts, and its owner must be a ThemePanel. Other kinds do nothing.
        if (kind == 7) {
            // "more" of the theme panel's my-themes row: all themes on the home screen
            ThemePanel panel = (ThemePanel) owner;
            // The same screen as the first row's more button; only the reported action differs.
            AddThemeClickListener.open(panel, new android.content.Intent(panel.context, com.bralerix.ui.entry.EntryActivity.class), "my_more");
        }
    }
}
