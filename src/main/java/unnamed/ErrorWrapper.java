/*
 * Result holding an int code plus a required cause; a null cause makes the constructor throw
 * NullPointerException through throw null.
 */
package unnamed;

public final class ErrorWrapper extends ResultBase {
    public final Throwable cause;

    public ErrorWrapper(int code, Throwable cause) {
        super(code);
        if (cause != null) {
            this.cause = cause;
            return;
        }
        throw null;
    }
}
