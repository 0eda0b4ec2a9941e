/*
 * Context element exposing a job's active flag and the exception that describes its cancellation.
 */
package unnamed;

import java.util.concurrent.CancellationException;

/** The job element of a coroutine context: active until its coroutine completes. */
public interface JobHandle extends ContextElement {
    boolean isActive();

    CancellationException getCancellationException();
}
