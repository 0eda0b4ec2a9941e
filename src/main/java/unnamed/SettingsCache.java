/*
 * Keeps process-wide static caches for settings read from the content provider at CONTENT_URI,
 * with one map per value type plus a string map.
 */
package unnamed;

/** Process-wide cache of Gservices-style settings read through CONTENT_URI. */
public final class SettingsCache {
    public static final android.net.Uri CONTENT_URI = android.net.Uri.parse("content://com.google.android.gsf.gservices");
    /**
     * SettingsObserver sets this flag on any change notification; it starts false.
     */
    public static final java.util.concurrent.atomic.AtomicBoolean invalidated = new java.util.concurrent.atomic.AtomicBoolean();
    /**
     * Starts null, unlike the typed maps, which are created when the class loads.
     */
    public static java.util.HashMap<String, String> stringCache;
    public static final java.util.HashMap<String, Boolean> booleanCache = new java.util.HashMap<>();
    public static final java.util.HashMap<String, Integer> intCache = new java.util.HashMap<>();
    public static final java.util.HashMap<String, Long> longCache = new java.util.HashMap<>();
    public static final java.util.HashMap<String, Float> floatCache = new java.util.HashMap<>();
    public static Object cacheVersion;
    public static final String[] prefixes = new String[0];
}
