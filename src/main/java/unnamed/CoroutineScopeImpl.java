package unnamed;

public final class CoroutineScopeImpl implements ContextHolder {
    public final gx coroutineContext;

    /**
     * Stores the given context as passed, with no check or copy.
     */
    public CoroutineScopeImpl(gx context) {
        this.coroutineContext = context;
    }

    @Override
    public final gx getCoroutineContext() {
        return this.coroutineContext;
    }

    @Override
    public final String toString() {
        String coroutineContext = "CoroutineScope(coroutineContext=" + this.coroutineContext + ")";
        return coroutineContext;
    }
}
