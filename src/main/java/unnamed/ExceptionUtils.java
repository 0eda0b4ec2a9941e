/*
 * Static-only helper; throwIllegalState always throws and never returns to the caller.
 */
package unnamed;

/** Throws common exceptions. */
public final class ExceptionUtils {
    private ExceptionUtils() {
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }
}
