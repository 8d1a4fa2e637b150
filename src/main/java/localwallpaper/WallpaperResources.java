package localwallpaper;

import android.content.res.Resources;

import com.ikeyboard.theme.red.lightning.R;

public final class WallpaperResources {
    /** The wallpaper that ships with the app. */
    public static int getLocalWallpaperResId(Resources resources) {
        // resources is unused; this is always the same bundled drawable.
        return R.drawable.local_wallpaper;
    }
}
