/*
 * Static helpers for failed checks. Each always throws and never returns: two throw
 * IllegalArgumentException and one throws IllegalStateException.
 */
package unnamed;

/**
 * Argument checks.
 */
public final class Preconditions {
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwIllegalArgumentMessage(String message) {
        throw new IllegalArgumentException(message);
    }
}
