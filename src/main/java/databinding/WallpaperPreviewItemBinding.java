/*
 * Holds the views of a wallpaper preview item: a horizontal list of previews and two text views,
 * under a ConstraintLayout root that getRoot returns.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.common.widgets.HorizontalRecyclerView;

/**
 * Views of wallpaper_preivew_item.
 */
public class WallpaperPreviewItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final HorizontalRecyclerView previewRV;
    public final AppCompatTextView tvAction;
    public final AppCompatTextView tvAuthorName;

    /**
     * Stores its arguments unchecked; tvAction and tvAuthorName share a type, so the caller must
     * pass them in this order, because a swap would still compile.
     */
    public WallpaperPreviewItemBinding(ConstraintLayout rootView, HorizontalRecyclerView previewRV, AppCompatTextView tvAction,
                                       AppCompatTextView tvAuthorName) {
        this.rootView = rootView;
        this.previewRV = previewRV;
        this.tvAction = tvAction;
        this.tvAuthorName = tvAuthorName;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
