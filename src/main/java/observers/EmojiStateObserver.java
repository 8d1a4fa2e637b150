package observers;

import android.view.View;

import androidx.lifecycle.Observer;

import com.ikeyboard.theme.red.lightning.R;

import app.customtheme.holder.PreviewHolder;

/**
 * LiveData observer of the DIY save screen; its kind picks which part of the preview a value sets.
 */
public final class EmojiStateObserver implements Observer<Object> {
    public final Object owner;
    public final int kind;

    public EmojiStateObserver(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        // A null value leaves the emoji key as it is.
        if (value == null) {
            return;
        }
        // Only kind 2 acts, and the value must be a Boolean. GONE frees the key's space in the
        // row.
        if (kind == 2) {
            // whether the emoji key shows
            PreviewHolder.view(owner, R.id.key_emoji).setVisibility((Boolean) value ? View.VISIBLE : View.GONE);
        }
    }
}
