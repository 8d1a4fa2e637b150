package com.google.android.exoplayer2.ui;

import android.view.View;

import androidx.fragment.app.DialogFragment;

/**
 * Click listener whose kind picks what a click on its owner's view does.
 */
public final class m_2 implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public m_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 3:
                // close of the more-apps dialog
                ((DialogFragment) owner).dismiss();
                break;
            default:
                break;
        }
    }
}
