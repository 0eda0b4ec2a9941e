/*
 * Static logging entry points: forTag, tag and get each return a new Logger2 for the tag, and the
 * level methods write straight to android.util.Log under one fixed tag.
 */
package unnamed;

/** Hands out {@link Logger2}s by tag. */
public final class Log2 {
    /**
     * A new instance on every call; nothing is cached.
     */
    public static Logger2 forTag(String tag) {
        return new Logger2(tag);
    }

    public static Logger2 tag(String tag) {
        return new Logger2(tag);
    }

    public static Logger2 get(String tag) {
        return new Logger2(tag);
    }

    public static void debug(String message) {
        android.util.Log.d("PCHAT", message);
    }

    public static void error(String message, Throwable e) {
        android.util.Log.e("PCHAT", message, e);
    }

    public static void info(String message) {
        android.util.Log.i("PCHAT", message);
    }

    public static void warn(String message) {
        android.util.Log.w("PCHAT", message);
    }
}
