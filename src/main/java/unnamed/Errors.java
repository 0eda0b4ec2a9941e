/*
 * Each helper always throws its exception type with the given message and never returns normally.
 */
package unnamed;

/**
 * Throws the errors that argument checks report.
 */
public final class Errors {
    public static void report(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }

    public static void throwIndexError(String message) {
        throw new IndexOutOfBoundsException(message);
    }
}
