/*
 * File helpers that turn I/O failures into boolean results rather than exceptions. They locate the
 * app's internal, external and cache directories, prepare and create folders, move and copy files,
 * and close streams quietly. UnzipResult carries an extraction's code, message and extra details.
 */
package util;

import android.content.Context;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.LinkedHashMap;
import java.util.Map;

public final class FileUtils {
    public static boolean exists(File file) {
        return file != null && file.exists();
    }

    public static File getInternalDir(Context context, String name) {
        return new File(context.getFilesDir(), name);
    }

    public static File getExternalDir(Context context, String name) {
        // getExternalFilesDir can return null when shared storage is unavailable, so the internal
        // files directory is used in its place.
        File external = context.getExternalFilesDir(null);
        return new File(external != null ? external : context.getFilesDir(), name);
    }

    public static File getCacheDir(Context context) {
        return context.getCacheDir();
    }

    /** Clears the way for a folder: a plain file in its place goes. */
    public static void prepareDir(File dir) {
        if (dir != null && dir.isFile()) {
            dir.delete();
        }
    }

    public static boolean ensureDir(File dir) {
        // True when the folder already exists or mkdirs created it. A plain file at that path
        // makes both checks false; prepareDir removes such a file.
        return dir != null && (dir.isDirectory() || dir.mkdirs());
    }

    public static boolean move(File from, File to) {
        try {
            // REPLACE_EXISTING overwrites any file at the target. Any IOException, such as a
            // missing source file, gives false.
            Files.move(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean copy(File from, File to, boolean overwrite) {
        try {
            if (overwrite) {
                Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
            } else {
                // Without overwrite, an existing target throws FileAlreadyExistsException, which
                // is an IOException, so the result is false.
                Files.copy(from.toPath(), to.toPath());
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException ignored) {
        }
    }

    /** An extraction's outcome: code 0 for success, else an error code with its message and details. */
    public static final class UnzipResult {
        public final int code;
        public final String message;
        /**
         * A LinkedHashMap keeps insertion order, so toString lists the extras in the order
         * putExtra added them.
         */
        public final Map<String, String> extras = new LinkedHashMap<>();

        public UnzipResult(int code) {
            // Code 0 gets the message "ok"; any other code gets "un7z_failed".
            this(code, code == 0 ? "ok" : "un7z_failed");
        }

        public UnzipResult(int code, String message) {
            this.code = code;
            this.message = message;
        }

        public void putExtra(String key, String value) {
            extras.put(key, value);
        }

        public boolean isSuccess() {
            return code == 0;
        }

        @Override
        public String toString() {
            return "UnzipResult{code=" + code + ", message=" + message + ", extras=" + extras + "}";
        }
    }
}
