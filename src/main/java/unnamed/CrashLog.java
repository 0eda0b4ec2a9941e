/*
 * Logs caught errors to Android's error log under one fixed tag.
 */
package unnamed;

import android.util.Log;

/** Logs errors that were caught and survived. */
public final class CrashLog {
    private CrashLog() {
    }

    public static void error(String message, Throwable error) {
        // String.valueOf turns a null message into "null" before it reaches Log.e.
        Log.e("CrashLog", String.valueOf(message), error);
    }
}
