/*
 * Holds a fixed CoroutineContext and returns it from getCoroutineContext. toString wraps the
 * context's own text, so context X prints as "CoroutineScope(coroutineContext=X)".
 */
package unnamed;

public final class CoroutineScopeImpl implements ContextHolder {
    public final CoroutineContext coroutineContext;

    public CoroutineScopeImpl(CoroutineContext context) {
        this.coroutineContext = context;
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.coroutineContext;
    }

    @Override
    public final String toString() {
        String coroutineContext = "CoroutineScope(coroutineContext=" + this.coroutineContext + ")";
        return coroutineContext;
    }
}
