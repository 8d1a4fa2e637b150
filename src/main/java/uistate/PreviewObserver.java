package uistate;

import androidx.lifecycle.Observer;

import com.bralerix.ui.themes.detail.ThemeDetailActivity;
import com.bumptech.glide.Glide;
import com.ikeyboard.theme.red.lightning.R;

/**
 * LiveData observer whose kind picks what a new value does to its owner.
 */
public final class PreviewObserver implements Observer<Object> {
    public final Object owner;
    public final int kind;

    public PreviewObserver(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        // Only kind 9 with a non-null value acts, and the owner must be a ThemeDetailActivity.
        // Glide takes the value as its source, and the placeholder shows until it loads.
        if (kind == 9 && value != null) {
            // the detail screen's preview picture
            ThemeDetailActivity activity = (ThemeDetailActivity) owner;
            Glide.with(activity).load(value).placeholder(R.drawable.promotion_theme_placeholder)
                    .into(activity.getBinding().promotionIV);
        }
    }
}
