/*
 * One shared listener for button downloads. Progress, completion and error set the item's status
 * to 1, 2 or 0 respectively. The value is then posted to the main thread, where the callback
 * registered under the item's id, if any, receives it.
 */
package app.network;

import android.os.Handler;
import android.os.Looper;

import com.bralerix.themecreator.model.ButtonItem;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import app.AppContextHolder;
import app.customtheme.holder.ButtonItemHolder;
import download.DownloadTask;

/**
 * Downloads the theme creator's button styles into its folder and reports each one's progress to the
 * callback registered under its id, on the main thread: 0 to 100, then -1 on failure.
 */
public final class DownloadManager implements DownloadTask.Listener {
    private static final DownloadManager INSTANCE = new DownloadManager();
    /**
     * The lookup in report holds this map's lock while reading it.
     */
    public final Map<String, ButtonItemHolder.DownloadCallback> callbacks = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    public File getDownloadDir() {
        // Returns a new File under the app's private files directory on each call; the directory
        // is not created here.
        return new File(AppContextHolder.getInstance().getContext().getFilesDir(), "buttons");
    }

    @Override
    public void onProgress(DownloadTask task, int progress) {
        ((ButtonItem) task.info.data).setStatus(1);
        report(task, progress);
    }

    @Override
    public void onComplete(DownloadTask task) {
        ((ButtonItem) task.info.data).setStatus(2);
        report(task, 100);
    }

    @Override
    public void onError(DownloadTask task, Exception error) {
        ((ButtonItem) task.info.data).setStatus(0);
        report(task, -1);
    }

    /**
     * The item is read now, but the callback is fetched only when the post runs, so a callback
     * registered or removed in between is honoured.
     */
    private void report(DownloadTask task, int progress) {
        ButtonItem item = (ButtonItem) task.info.data;
        main.post(() -> {
            ButtonItemHolder.DownloadCallback callback;
            synchronized (callbacks) {
                callback = callbacks.get(item.getId());
            }
            if (callback != null) {
                callback.onProgress(progress, item);
            }
        });
    }
}
