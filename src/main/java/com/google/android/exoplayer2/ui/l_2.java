package com.google.android.exoplayer2.ui;

import android.view.View;

import com.bralerix.ui.tryout.TryToolBarLayout;

/**
 * Click listener whose kind picks what a click on its owner's view does.
 */
public final class l_2 implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public l_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 3: {
                // the tryout toolbar's back button
                TryToolBarLayout toolBar = (TryToolBarLayout) owner;
                if (toolBar.navigationListener != null) {
                    toolBar.navigationListener.invoke();
                }
                break;
            }
            default:
                break;
        }
    }
}
