package observers;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.ikeyboard.theme.red.lightning.R;

import app.customtheme.holder.PreviewHolder;

/**
 * LiveData observer of the DIY save screen; its kind picks which part of the preview a value sets.
 */
public final class VectorKeysObserver implements Observer<Object> {
    public final Object owner;
    public final int kind;

    public VectorKeysObserver(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        // A null value leaves the letter colours unchanged.
        if (value == null) {
            return;
        }
        // Only kind 2 acts, and the value must be an Integer colour. Unlike the bottom row, every
        // LETTER_KEYS view is cast to TextView unchecked.
        if (kind == 2) {
            // letter key text colour
            for (int id : PreviewHolder.LETTER_KEYS) {
                ((TextView) PreviewHolder.view(owner, id)).setTextColor((Integer) value);
            }
        }
    }
}
