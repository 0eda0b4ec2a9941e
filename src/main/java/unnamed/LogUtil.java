/*
 * Thin static wrappers that forward to Logger3, falling back to the default tag when none is
 * given.
 */
package unnamed;

/** Debug log under the app's tag "KK_PSOU", or a given tag; the lines go through {@link Logger3}. */
public final class LogUtil {
    public static final String TAG = "KK_PSOU";

    public static void debug(String msg) {
        Logger3.debug(TAG, msg);
    }

    public static void debug(String tag, String msg) {
        Logger3.debug(tag, msg);
    }

    public static void info(String tag, String msg) {
        Logger3.info(tag, msg);
    }

    public static void error(String msg) {
        // String.valueOf turns a null message into "null"; Logger3.error also records that an
        // error was logged.
        Logger3.error(TAG, String.valueOf(msg));
    }
}
