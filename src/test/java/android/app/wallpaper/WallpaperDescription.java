package android.app.wallpaper;

import android.graphics.Rect;
import android.util.SparseArray;

/**
 * Robolectric 4.18.1's wallpaper shadow names this Android 16 class under SDK 35 too, where it does not
 * exist; this test-only copy lets the shadow load.
 */
public final class WallpaperDescription {
    /**
     * An empty array on every call, so the shadow sees no crop hints.
     */
    public SparseArray<Rect> getCropHints() {
        return new SparseArray<>();
    }
}
