package unnamed;

import android.util.Log;

/** Debug log under the app's tag "KK_PSOU", or a given tag. */
public final class LogUtil {
    public static final String TAG = "KK_PSOU";

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
