/*
 * App-wide static log-file settings behind a private constructor; the single instance holds no
 * state of its own.
 */
package unnamed;

import android.content.Context;
import java.io.File;

/** Where the log file lives, and how large it may grow before it is started afresh. */
public final class LogFileStore {
    public static final LogFileStore instance = new LogFileStore();
    /**
     * 5 × 1024 × 1024 = 5,242,880 bytes.
     */
    public static long maxLogSize = 5L * 1024 * 1024;
    public static Context context;
    public static File logFile;

    private LogFileStore() {
    }
}
