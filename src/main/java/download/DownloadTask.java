package download;

import java.io.File;

/**
 * One file download: its URL, target path, priority, the data it is for, and its listener.
 */
public class DownloadTask {
    public final String url;
    public final File file;
    /**
     * Higher runs first in DownloadClient's queue; the default is 0.
     */
    public int priority;
    public final TaskInfo info = new TaskInfo();
    /**
     * Read by the worker while it runs. Set it before enqueueing to get every callback.
     */
    public Listener listener;

    public interface Listener {
        void onProgress(DownloadTask task, int progress);

        void onComplete(DownloadTask task);

        void onError(DownloadTask task, Exception error);
    }

    public static class TaskInfo {
        public Object data;
    }

    /**
     * Tasks are made through DownloadClient.createTask.
     */
    DownloadTask(String url, File file) {
        this.url = url;
        this.file = file;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
