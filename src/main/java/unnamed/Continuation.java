/*
 * Resumption point of a suspended computation, plus its context.
 */
package unnamed;

/** Where a suspended computation goes on: resumed with a value, or with a FailureResult. */
public interface Continuation {
    CoroutineContext getContext();

    void resumeWith(Object result);
}
