/*
 * Wraps a base continuation, passes context and resumption straight through to it, and keeps the
 * countOrElement value alongside for thread-context handling.
 */
package unnamed;

/** A continuation resumed through a dispatch task, with the thread context it needs. */
public final class ContinuationDispatch implements Continuation {
    public final BaseContinuation continuation;
    /**
     * Stored here but not read by either method below.
     */
    public final Object countOrElement;

    public ContinuationDispatch(BaseContinuation continuation, Object countOrElement) {
        this.continuation = continuation;
        this.countOrElement = countOrElement;
    }

    @Override
    public CoroutineContext getContext() {
        // The context is the wrapped continuation's, so both share one context.
        return continuation.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        // Forwards the result unchanged, whether a value or a failure.
        continuation.resumeWith(result);
    }
}
