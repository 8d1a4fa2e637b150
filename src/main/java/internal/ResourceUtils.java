package internal;

import android.content.res.Resources;

import localwallpaper.WallpaperResources;

public final class ResourceUtils {
    /** The picture shown for a missing wallpaper: the bundled one. */
    public static int fallbackImage(Resources resources) {
        // resources is passed on, but the result is a fixed bundled drawable.
        return WallpaperResources.getLocalWallpaperResId(resources);
    }
}
