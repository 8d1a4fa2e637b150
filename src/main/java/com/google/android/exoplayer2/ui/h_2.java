package com.google.android.exoplayer2.ui;

import android.view.View;

import theme.list.ThemeListFragment;

/**
 * Click listener whose kind picks what a click on its owner's view does.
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
        switch (kind) {
            case 6:
                // retry on the store list
                ((ThemeListFragment) owner).loadThemes();
                break;
            default:
                break;
        }
    }
}
