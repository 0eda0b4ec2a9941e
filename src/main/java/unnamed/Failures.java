/*
 * Throws a plain UnsupportedOperationException, with no message, every time it is called.
 */
package unnamed;

/** Failures raised by the message helpers. */
public final class Failures {
    private Failures() {
    }

    public static void unsupportedOperation() {
        throw new UnsupportedOperationException();
    }
}
