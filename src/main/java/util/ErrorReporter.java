/*
 * Logs a throwable as an error; a null message is logged as the text "null".
 */
package util;

import android.util.Log;

public final class ErrorReporter {
    public static void report(Throwable error) {
        Log.e("ErrorReporter", String.valueOf(error.getMessage()), error);
    }
}
