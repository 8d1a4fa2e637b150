package app.network;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.ikeyboard.theme.red.lightning.R;

import app.customtheme.holder.PreviewHolder;

/**
 * LiveData observer of the DIY save screen; its kind picks which part of the preview a value sets.
 */
public final class ButtonStateObserver implements Observer<Object> {
    public final Object owner;
    public final int kind;

    public ButtonStateObserver(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        // Null values are ignored and leave the preview as it was.
        if (value == null) {
            return;
        }
        // Kind 1 shows any value as text and kind 0 needs an Integer colour. Other kinds do
        // nothing.
        if (kind == 1) {
            // the space key's title
            ((TextView) PreviewHolder.view(owner, R.id.key_space)).setText(value.toString());
        } else if (kind == 0) {
            // bottom row key colour
            for (int id : PreviewHolder.BOTTOM_KEYS) {
                PreviewHolder.view(owner, id).setBackgroundColor((Integer) value);
            }
        }
    }
}
