package com.bralerix.data.model.wallpaper;

import com.bralerix.data.model.Item;

/**
 * The wallpaper detail's main row: the wallpaper on the home and lock screens.
 */
public class WallpaperPreviewItem implements Item {
    /**
     * The wallpaper shown on both screens; fixed once the row is made.
     */
    private final Wallpaper wallpaper;

    public WallpaperPreviewItem(Wallpaper wallpaper) {
        this.wallpaper = wallpaper;
    }

    public Wallpaper getWallpaper() {
        return wallpaper;
    }
}
