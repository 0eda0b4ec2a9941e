/*
 * Holds either a result or an exception, set through the two setters; requireResult turns that
 * pair back into a return or a throw.
 */
package unnamed;

/** A finished Play services task: its result, or the exception it failed with. */
public final class TaskOutcome {
    public Object result;
    public Exception exception;

    public void setResult(Object result) {
        this.result = result;
    }

    public void setException(Exception exception) {
        this.exception = exception;
    }

    /** The result; a failure is thrown as the StatusException it carries. */
    public Object requireResult() throws StatusException {
        // Checked first, so a StatusException is rethrown as itself, not wrapped.
        if (exception instanceof StatusException) throw (StatusException) exception;
        // Any other exception is wrapped unchecked with the original as cause, so an IOException
        // surfaces as IllegalStateException.
        if (exception != null) throw new IllegalStateException(exception);
        // Reached only with no exception; gives null if setResult was never called.
        return result;
    }
}
