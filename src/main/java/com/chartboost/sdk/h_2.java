package com.chartboost.sdk;

import android.view.View;

import app.keyboard.panel.ThemePanel;

/**
 * Click listener whose kind picks what a click on its owner's card does.
 */
public final class h_2 implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public h_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 7) {
            // "more" of the theme panel's my-themes row: all themes on the home screen
            ThemePanel panel = (ThemePanel) owner;
            androidx.core.widget.a_2.open(panel, new android.content.Intent(panel.context, com.bralerix.ui.entry.EntryActivity.class), "my_more");
        }
    }
}
