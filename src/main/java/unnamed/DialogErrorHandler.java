/*
 * Logging helpers: info with the caller's tag, errors under one fixed tag.
 */
package unnamed;

import android.util.Log;

/** Logs messages and errors of the payment helpers. */
public final class DialogErrorHandler {
    private DialogErrorHandler() {
    }

    public static void log(String tag, String message) {
        Log.i(tag, message);
    }

    public static void logError(Throwable error) {
        Log.e("mspl", "error", error);
    }

    public static void report(Exception error) {
        // Reports go only to the error log.
        logError(error);
    }
}
