package app.network;

import android.view.View;

import androidx.lifecycle.Observer;

import com.ikeyboard.theme.red.lightning.R;

import app.customtheme.holder.PreviewHolder;

/**
 * LiveData observer of the DIY save screen; its kind picks which part of the preview a value sets.
 */
public final class KeyDecorObserver implements Observer<Object> {
    public final Object owner;
    public final int kind;

    public KeyDecorObserver(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        // Null values are ignored and leave the preview as it was.
        if (value == null) {
            return;
        }
        // Kind 1 needs a Boolean. Kind 0 needs an Integer inset in pixels, applied to all four
        // sides. Other kinds do nothing.
        if (kind == 1) {
            // whether keys show their hint tag
            PreviewHolder.view(owner, R.id.key_tag).setVisibility((Boolean) value ? View.VISIBLE : View.GONE);
        } else if (kind == 0) {
            // the delete key icon's inset
            int inset = (Integer) value;
            PreviewHolder.view(owner, R.id.key_delete).setPadding(inset, inset, inset, inset);
        }
    }
}
