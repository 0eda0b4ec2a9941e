/*
 * Static app log with a global switch: informational and debug lines go out only while enabled,
 * but error always logs and sets errorLogged, which nothing here clears.
 */
package unnamed;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Locale;

/** The app's log: tagged lines to android.util.Log while enabled; errors are remembered. */
public final class Logger3 {
    /**
     * Both constants name the same formatter instance with a fixed US-locale pattern.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    public static final SimpleDateFormat DATE_FORMAT = dateFormat;
    public static boolean enabled = true;
    public static boolean errorLogged;

    public static void log(String tag, String msg) {
        if (enabled) {
            // Info level; info, logMessage, print and the one-argument log all end here.
            Log.i(tag, msg);
        }
    }

    public static void log(String msg) {
        // Messages without a tag go under the fixed default tag.
        log("psou", msg);
    }

    public static void d(String msg) {
        if (enabled) {
            // String.valueOf lets a null message through as "null".
            Log.d("psou", String.valueOf(msg));
        }
    }

    public static void debug(String tag, String msg) {
        if (enabled) {
            Log.d(tag, msg);
        }
    }

    public static void info(String tag, String msg) {
        log(tag, msg);
    }

    public static void logMessage(String tag, String msg) {
        log(tag, msg);
    }

    public static void print(String msg) {
        log("psou", msg);
    }

    public static void error(String tag, String msg) {
        // Set before writing and regardless of enabled, so even a disabled log remembers that an
        // error happened.
        errorLogged = true;
        Log.e(tag, String.valueOf(msg));
    }

    public static void logError(String tag, String msg) {
        error(tag, msg);
    }

    /** A value that must be there. */
    public static void check(Object value) {
        // Throws instead of returning a flag, so callers fail at once on a null value.
        if (value == null) {
            throw new NullPointerException("value is null");
        }
    }
}
