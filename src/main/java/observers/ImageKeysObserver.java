package observers;

import android.widget.ImageView;

import androidx.lifecycle.Observer;

import com.ikeyboard.theme.red.lightning.R;

import app.customtheme.holder.PreviewHolder;

/**
 * LiveData observer of the DIY save screen; its kind picks which part of the preview a value sets.
 */
public final class ImageKeysObserver implements Observer<Object> {
    public final Object owner;
    public final int kind;

    public ImageKeysObserver(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        // A null value leaves both icon tints unchanged.
        if (value == null) {
            return;
        }
        // Only kind 2 acts, and the value must be an Integer colour. Shift and delete get the same
        // tint, and both must be ImageViews.
        if (kind == 2) {
            // icon key colour
            ((ImageView) PreviewHolder.view(owner, R.id.key_shift)).setColorFilter((Integer) value);
            ((ImageView) PreviewHolder.view(owner, R.id.key_delete)).setColorFilter((Integer) value);
        }
    }
}
