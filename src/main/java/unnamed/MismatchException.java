/*
 * Carries the expected and actual values and a description, all set through public fields.
 */
package unnamed;

/** A value that differs from the expected one. */
public final class MismatchException extends Exception {
    public Long expected;
    public Long actual;
    public String description;

    @Override
    public String getMessage() {
        // Unset fields print as null, e.g. "null mismatch: expected null, got null".
        return description + " mismatch: expected " + expected + ", got " + actual;
    }
}
