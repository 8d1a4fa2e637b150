/*
 * Writes a bitmap as wallpaper in run, then posts to the main looper, so the fragment's listener
 * hears which target was chosen on the main thread.
 */
package tasks;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import wallpaper.WallpaperSetAsFragment;

/**
 * Sets a picture as wallpaper: 1 the home screen, 2 the lock screen, null both; then tells the host
 * on the main thread. Kind 1 is the set-as fragment.
 */
public final class BitmapWallpaperTask implements Runnable {
    private final WallpaperSetAsFragment fragment;
    private final Bitmap bitmap;
    private final Integer which;
    private final WallpaperManager manager;

    public BitmapWallpaperTask(WallpaperSetAsFragment fragment, Bitmap bitmap, Integer which, int kind) {
        this.fragment = fragment;
        this.bitmap = bitmap;
        this.which = which;
        // The manager is fetched here, so the fragment must be attached when the task is made;
        // requireContext throws otherwise.
        this.manager = WallpaperManager.getInstance(fragment.requireContext().getApplicationContext());
    }

    @Override
    public void run() {
        // Example: a null which sets both home and lock, 2 sets lock only, and any other number,
        // such as 1, sets home only.
        int flags = which == null ? WallpaperManager.FLAG_SYSTEM | WallpaperManager.FLAG_LOCK
                : which == 2 ? WallpaperManager.FLAG_LOCK : WallpaperManager.FLAG_SYSTEM;
        try {
            // A null crop hint uses the whole bitmap, and true allows the image to be backed up.
            manager.setBitmap(bitmap, null, true, flags);
        } catch (IOException e) {
            // A failed write is only reported; the listener below is still told.
            util.ErrorReporter.report(e);
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            // The listener is read when the post runs, so one cleared in the meantime is skipped.
            if (fragment.listener != null) {
                fragment.listener.onSetAsSelected(which);
            }
        });
    }
}
