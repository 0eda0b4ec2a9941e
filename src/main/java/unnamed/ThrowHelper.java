/*
 * Each method always throws its exception with the given message, so neither returns normally.
 */
package unnamed;

public final class ThrowHelper {
    public static void throwIllegalArgument(String msg) {
        throw new IllegalArgumentException(msg);
    }

    public static void throwNullPointer(String msg) {
        throw new NullPointerException(msg);
    }
}
