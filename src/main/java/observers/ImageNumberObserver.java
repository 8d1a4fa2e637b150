package observers;

import android.view.View;

import androidx.lifecycle.Observer;

import com.ikeyboard.theme.red.lightning.R;

import app.customtheme.holder.PreviewHolder;

/**
 * LiveData observer of the DIY save screen; its kind picks which part of the preview a value sets.
 */
public final class ImageNumberObserver implements Observer<Object> {
    public final Object owner;
    public final int kind;

    public ImageNumberObserver(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        // A null value leaves the number row as it is.
        if (value == null) {
            return;
        }
        // Only kind 3 acts, and the value must be a Boolean. GONE removes the row from layout, so
        // the preview shrinks.
        if (kind == 3) {
            // whether the number row shows
            PreviewHolder.view(owner, R.id.preview_number_row).setVisibility((Boolean) value ? View.VISIBLE : View.GONE);
        }
    }
}
