/*
 * Wraps a caught Throwable as a plain value, so the failure can be passed on and printed as
 * Failure(...).
 */
package unnamed;

/** The result of a computation that threw. */
public final class FailureResult {
    public final Throwable exception;

    public FailureResult(Throwable exception) {
        this.exception = exception;
    }

    @Override
    public String toString() {
        return "Failure(" + exception + ")";
    }
}
