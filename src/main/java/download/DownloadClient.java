/*
 * Downloads each task's URL to its file on one worker thread and tells the task's listener of
 * progress, completion or error on that thread. createTask builds a task without starting it, and
 * enqueue hands it to the executor. Waiting tasks are ordered by priority, highest first, and a
 * failed download deletes its partial file.
 */
package download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Downloads files on a worker thread, higher priority first, telling each task's listener.
 */
public final class DownloadClient {
    /**
     * One core thread and an unbounded queue, so the pool never grows past one thread: the first
     * task runs at once and later ones wait. The comparator puts a larger priority first, and the
     * queue does not reorder, so a priority counts only if it is set before enqueue.
     */
    private final ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 30, TimeUnit.SECONDS,
            new PriorityBlockingQueue<>(11, (a, b) -> ((Job) b).task.priority - ((Job) a).task.priority));

    public static final class Holder {
        /**
         * Built by the class loader when Holder is first used, so every caller shares one
         * instance.
         */
        public static final DownloadClient INSTANCE = new DownloadClient();
    }

    /**
     * Only builds the task; set its listener and priority before passing it to enqueue.
     */
    public DownloadTask createTask(String url, String path) {
        return new DownloadTask(url, new File(path));
    }

    public void enqueue(DownloadTask task) {
        executor.execute(new Job(task));
    }

    private static final class Job implements Runnable {
        final DownloadTask task;

        Job(DownloadTask task) {
            this.task = task;
        }

        @Override
        public void run() {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(task.url).openConnection();
                // Any code other than 200 goes to the catch below as an IOException.
                if (connection.getResponseCode() != 200) {
                    throw new IOException("HTTP " + connection.getResponseCode());
                }
                // This is -1 when the server sends no length; then no progress is reported.
                long total = connection.getContentLengthLong();
                task.file.getParentFile().mkdirs();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(task.file)) {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        done += n;
                        if (total > 0 && task.listener != null) {
                            // Percent of the bytes so far: 4096 of 8192 gives 50. done*100 is
                            // computed as a long, so large files do not overflow.
                            task.listener.onProgress(task, (int) (done * 100 / total));
                        }
                    }
                }
                if (task.listener != null) {
                    // Called after the streams are closed, so the file is complete by then.
                    task.listener.onComplete(task);
                }
            } catch (IOException | RuntimeException e) {
                // Any failure, including a RuntimeException thrown by the listener, deletes the
                // partial file before onError runs.
                task.file.delete();
                if (task.listener != null) {
                    task.listener.onError(task, e);
                }
            }
        }
    }
}
