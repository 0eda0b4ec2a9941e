/*
 * Static string builders for image uris; each one only concatenates its arguments in the order
 * that its example shows.
 */
package unnamed;

/**
 * Text helpers.
 */
public final class ImageUris {
    /** prefix followed by the number, e.g. concat(3, "at index ") gives "at index 3". */
    public static String concat(int number, String prefix) {
        return prefix + number;
    }

    /** A builder holding base then separator, e.g. newBuilder("http://a", "/"). */
    public static StringBuilder newBuilder(String base, String separator) {
        // Returns a fresh builder so callers can keep appending path segments after the separator.
        return new StringBuilder(base).append(separator);
    }

    /** The uri of a resource image, e.g. fromResource(id, "drawable://") gives "drawable://" + id. */
    public static String fromResource(int resId, String scheme) {
        return scheme + resId;
    }
}
