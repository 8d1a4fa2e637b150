package observers;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.ikeyboard.theme.red.lightning.R;

import app.customtheme.holder.PreviewHolder;

/**
 * LiveData observer of the DIY save screen; its kind picks which part of the preview a value sets.
 */
public final class BottomBtnColorObserver implements Observer<Object> {
    public final Object owner;
    public final int kind;

    public BottomBtnColorObserver(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        // A null value leaves the preview unchanged.
        if (value == null) {
            return;
        }
        // Only kind 1 acts, and the value must be an Integer colour.
        if (kind == 1) {
            // bottom row key text colour
            for (int id : PreviewHolder.BOTTOM_KEYS) {
                View key = PreviewHolder.view(owner, id);
                // Views that are not TextViews are skipped, so BOTTOM_KEYS may list other views.
                if (key instanceof TextView) {
                    ((TextView) key).setTextColor((Integer) value);
                }
            }
        }
    }
}
