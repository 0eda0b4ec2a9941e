/*
 * Has no instances; updateUndispatchedCompletion ignores its arguments and always returns null.
 */
package unnamed;

/** Finds the undispatched coroutine, if any, that a continuation completes into. */
public final class UndispatchedSupport {
    private UndispatchedSupport() {
    }

    /** No coroutine here is started undispatched, so there is none. */
    public static UndispatchedCompletion updateUndispatchedCompletion(BaseContinuation continuation, CoroutineContext context, Object oldValue) {
        return null;
    }
}
