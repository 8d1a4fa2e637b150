package androidx.camera.core;

import android.view.View;

import app.keyboard.panel.ThemePanel;

/**
 * Click listener whose kind picks what a click on its owner's card does.
 */
public final class b0_2 implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public b0_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 4) {
            // "more" of the theme panel's first row: all themes on the home screen
            ThemePanel panel = (ThemePanel) owner;
            androidx.core.widget.a_2.open(panel, new android.content.Intent(panel.context, com.bralerix.ui.entry.EntryActivity.class), "more");
        }
    }
}
