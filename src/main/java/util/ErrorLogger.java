/*
 * Logs a throwable as a warning tagged ErrorLogger, with its level in the message.
 */
package util;

import android.util.Log;

public final class ErrorLogger {
    public static void log(Throwable error, int level) {
        Log.w("ErrorLogger", "level " + level, error);
    }
}
