/*
 * Inflates the theme card layout and keeps its root frame and its preview image as fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.common.widgets.RatioFrameLayout;
import com.ikeyboard.theme.red.lightning.R;

/**
 * Views of a theme card: the framed preview picture.
 */
public class ThemePageItemBinding implements ViewBinding {
    public final RatioFrameLayout rootView;
    public final ImageView previewIV;

    public ThemePageItemBinding(RatioFrameLayout rootView, ImageView previewIV) {
        this.rootView = rootView;
        this.previewIV = previewIV;
    }

    public static ThemePageItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // With attach false, inflate returns the layout's own root, which the cast below takes to
        // be a RatioFrameLayout.
        View view = inflater.inflate(R.layout.more_apps_item_no_title, parent, attach);
        // The preview image is looked up by id inside the inflated view, so the root must already
        // be that view.
        return new ThemePageItemBinding((RatioFrameLayout) view, view.findViewById(R.id.previewIV));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
