/*
 * Cancellation exception that also records the job being cancelled, with an optional cause.
 */
package unnamed;

import java.util.concurrent.CancellationException;

/** Thrown into a cancelled job's coroutine. */
public final class JobCancelledException extends CancellationException {
    public final AbstractTask job;

    public JobCancelledException(String message, Throwable cause, AbstractTask job) {
        super(message);
        this.job = job;
        // initCause runs only for a non-null cause, so the cause stays unset otherwise.
        if (cause != null) {
            initCause(cause);
        }
    }
}
