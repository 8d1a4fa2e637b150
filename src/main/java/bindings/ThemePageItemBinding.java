/*
 * Re-exports databinding.ThemePageItemBinding, passing a RatioFrameLayout root and a preview
 * ImageView to its constructor.
 */
package bindings;

import android.widget.ImageView;

import com.common.widgets.RatioFrameLayout;

public class ThemePageItemBinding extends databinding.ThemePageItemBinding {
    public ThemePageItemBinding(RatioFrameLayout rootView, ImageView previewIV) {
        super(rootView, previewIV);
    }
}
