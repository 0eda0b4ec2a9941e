package unnamed;

import android.util.Log;

/**
 * Logs failures that callers report instead of throwing.
 */
public final class DialogErrorHandler {
    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void logError(Throwable error) {
        Log.e("DialogErrorHandler", String.valueOf(error), error);
    }

    public static void report(Exception error) {
        logError(error);
    }
}
