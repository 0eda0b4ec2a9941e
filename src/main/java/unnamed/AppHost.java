/*
 * Gives a DelayedTask its clock, log and context. The nested Log exposes one warn Line, which
 * writes to Android's log at warning level.
 */
package unnamed;

import android.content.Context;

/** What a {@link DelayedTask} needs from its service: clock, log and context. */
public interface AppHost {
    WallClock getClock();

    Log getLog();

    Context getContext();

    /** The service's log; warn lines carry a number and a message. */
    final class Log {
        public final Line warn = new Line();
    }

    final class Line {
        public void log(long value, String message) {
            // log(5, "retries") writes "retries: 5" under the tag AppHost.
            android.util.Log.w("AppHost", message + ": " + value);
        }
    }
}
