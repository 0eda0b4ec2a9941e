/*
 * Minimal tagged wrapper over android.util.Log; error logs the throwable's string form as the
 * message along with its stack trace.
 */
package unnamed;

import android.util.Log;

/** Tagged logger: Logger.tag("X").info(...) / .error(e). */
public final class Logger {
    public final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public static Logger tag(String tag) {
        return new Logger(tag);
    }

    public final void info(String msg) {
        Log.i(tag, msg);
    }

    public final void error(Throwable e) {
        Log.e(tag, String.valueOf(e), e);
    }
}
