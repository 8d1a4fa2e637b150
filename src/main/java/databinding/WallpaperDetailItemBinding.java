/*
 * Holds the views of a wallpaper detail item: a FrameLayout root with two image views, the scene
 * and the wallpaper, all passed in by the caller.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of wallpaper_detail_item.
 */
public class WallpaperDetailItemBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final AppCompatImageView sceneIV;
    public final AppCompatImageView wallpaperIV;

    /**
     * Stores the views as given; both images share a type, so swapping them would compile.
     */
    public WallpaperDetailItemBinding(FrameLayout rootView, AppCompatImageView sceneIV, AppCompatImageView wallpaperIV) {
        this.rootView = rootView;
        this.sceneIV = sceneIV;
        this.wallpaperIV = wallpaperIV;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
