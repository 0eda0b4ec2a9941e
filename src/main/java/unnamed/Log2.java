package unnamed;

import android.util.Log;

/** Logging of the lookup client under one tag. */
public final class Log2 {
    private Log2() {
    }

    public static void debug(String message) {
        Log.d("httpdns", message);
    }

    public static void info(String message) {
        Log.i("httpdns", message);
    }

    public static void warn(String message) {
        Log.w("httpdns", message);
    }

    public static void error(String message, Throwable error) {
        Log.e("httpdns", message, error);
    }
}
