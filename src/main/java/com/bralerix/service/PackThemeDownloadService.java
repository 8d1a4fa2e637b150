/*
 * Each download runs on its own thread. The zip streams into the cache directory, its files are
 * flattened into files/themes/<package>, and theme.json gets the name and package. The pack is
 * then loaded and announced on the main thread. STATUSES and ERRORS are static maps keyed by
 * download URL that callers poll through statusOf and errorOf. stopSelf(startId) lets the service
 * stop only when no newer start has arrived.
 */
package com.bralerix.service;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ikeyboard.theme.red.lightning.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import app.ui.util.NotificationFactory;
import remotetheme.RemoteThemeInfo;
import theme.ThemeManager;

/**
 * Downloads a theme pack (a zip of the theme's pictures), installs it under files/themes/<package>,
 * registers it with the theme manager and tells the app by local broadcasts: progress, then status
 * 0 started, 1 installed, 2 failed, 3 finished.
 */
public class PackThemeDownloadService extends Service {
    public static final String ACTION_PROGRESS = "com.kikatech.action.PACK_THEME_DOWNLOAD_PROGRESS_CHANGED";
    public static final String ACTION_STATUS = "com.kikatech.action.PACK_THEME_DOWNLOAD_STATUS_CHANGED";
    /**
     * These are the polled states kept in STATUSES. The broadcast status numbers 0 to 3 are a
     * separate scheme, so STATUS_RUNNING (1) is not broadcast 1.
     */
    public static final int STATUS_NONE = 0;
    public static final int STATUS_RUNNING = 1;
    public static final int STATUS_FAILED = 2;
    public static final int STATUS_DONE = 3;
    private static final Map<String, Integer> STATUSES = new ConcurrentHashMap<>();
    private static final Map<String, String> ERRORS = new ConcurrentHashMap<>();

    /**
     * Marks the URL as running before the service starts, so statusOf reports it at once; a second
     * call with the same URL starts a second download.
     */
    public static void startDownload(Context context, String name, String url, String packageName) {
        STATUSES.put(url, STATUS_RUNNING);
        context.startService(new Intent(context, PackThemeDownloadService.class)
                .putExtra("name", name).putExtra("url", url).putExtra("package", packageName));
    }

    /**
     * Unknown or null URLs read as STATUS_NONE. Entries are never removed, so a finished URL stays
     * STATUS_DONE.
     */
    public static int statusOf(String url) {
        Integer status = url == null ? null : STATUSES.get(url);
        return status == null ? STATUS_NONE : status;
    }

    public static String errorOf(String url) {
        return url == null ? null : ERRORS.get(url);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String name = intent.getStringExtra("name");
        String url = intent.getStringExtra("url");
        String packageName = intent.getStringExtra("package");
        // The network and file work runs off the main thread; startId is carried along for the
        // matching stopSelf call.
        new Thread(() -> download(name, url, packageName, startId)).start();
        return START_NOT_STICKY;
    }

    private void download(String name, String url, String packageName, int startId) {
        Handler main = new Handler(Looper.getMainLooper());
        // Broadcast 0 goes out before any work, so listeners see a start even when the download
        // fails at once.
        status(url, 0, false);
        try {
            File dir = new File(getFilesDir(), "themes/" + packageName);
            dir.mkdirs();
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // Any code other than 200 throws into the catch block, which records the failure.
            if (connection.getResponseCode() != 200) {
                throw new java.io.IOException("HTTP " + connection.getResponseCode());
            }
            File zip = new File(getCacheDir(), packageName + ".zip");
            // Is -1 when the server sends no length; progress then stays at 0 for the whole
            // download.
            long total = connection.getContentLengthLong();
            byte[] buffer = new byte[8192];
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(zip)) {
                long done = 0;
                int n;
                int percent = -1;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    // Integer division: 150 KB of 1,000 KB gives 15. A broadcast is sent only when
                    // this value changes, so a known length gives about 101 progress broadcasts at
                    // most.
                    int now = total > 0 ? (int) (done * 100 / total) : 0;
                    if (now != percent) {
                        percent = now;
                        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(ACTION_PROGRESS)
                                .putExtra("url", url).putExtra("progress", percent));
                    }
                }
            }
            try (ZipInputStream in = new ZipInputStream(new java.io.FileInputStream(zip))) {
                ZipEntry entry;
                while ((entry = in.getNextEntry()) != null) {
                    if (!entry.isDirectory()) {
                        // Only the last path segment is kept, so a/b.png and c/b.png both become
                        // dir/b.png, and the later one overwrites the earlier.
                        try (OutputStream out = new FileOutputStream(new File(dir, new File(entry.getName()).getName()))) {
                            int n;
                            while ((n = in.read(buffer)) != -1) {
                                out.write(buffer, 0, n);
                            }
                        }
                    }
                }
            }
            zip.delete();
            // the pack's own theme.json carries its colours; name and package are added to it
            File packJson = new File(dir, "theme.json");
            // A pack without theme.json starts from an empty object, so the written file then
            // holds only name and package.
            JsonObject json = packJson.exists() ? JsonParser.parseString(new String(java.nio.file.Files.readAllBytes(packJson.toPath()), "UTF-8")).getAsJsonObject() : new JsonObject();
            json.addProperty("name", name);
            json.addProperty("package", packageName);
            try (FileWriter writer = new FileWriter(new File(dir, "theme.json"))) {
                writer.write(json.toString());
            }
            // STATUS_DONE is set on the main thread after loadPack, so polling never reports done
            // before the pack is registered.
            main.post(() -> {
                RemoteThemeInfo info = ThemeManager.ThemeManagerHolder.instance.loadPack(dir);
                STATUSES.put(url, STATUS_DONE);
                // The notification id is packageName.hashCode(), so a later download of the same
                // package replaces its notification.
                NotificationFactory notification = new NotificationFactory();
                notification.title = info.name;
                notification.text = getString(R.string.download_complete);
                notification.autoCancel = true;
                ((NotificationManager) getSystemService(NOTIFICATION_SERVICE))
                        .notify(packageName.hashCode(), notification.buildNotification(this));
                // Sends broadcast 1, then 3; only 3 asks listeners to show a tip.
                status(url, 1, false);
                status(url, 3, true);
                stopSelf(startId);
            });
        } catch (Exception e) {
            // Every exception, whether from the network, files or JSON, ends here with the same
            // message. A later success does not clear this ERRORS entry.
            ERRORS.put(url, getString(R.string.download_failed));
            STATUSES.put(url, STATUS_FAILED);
            status(url, 2, false);
            main.post(() -> stopSelf(startId));
        }
    }

    private void status(String url, int status, boolean showTip) {
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(ACTION_STATUS)
                .putExtra("url", url).putExtra("status", status).putExtra("show_tip", showTip));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
