package livedata;

import androidx.lifecycle.Observer;

import com.bralerix.ui.themes.detail.ThemeDetailActivity;

/**
 * LiveData observer whose kind picks what a new value does to its owner.
 */
public final class ThemeObserver implements Observer<Object> {
    public final Object owner;
    public final int kind;

    public ThemeObserver(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        // Only kind 4 with a non-null value acts. The value must be an Integer, which setText
        // takes as a string resource id.
        if (kind == 4 && value != null) {
            // the detail screen's action text
            ((ThemeDetailActivity) owner).getBinding().tvAction.setText((Integer) value);
        }
    }
}
