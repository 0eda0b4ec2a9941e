/*
 * Acts as the identity of context composition: it holds no element for any key.
 */
package unnamed;

/** The coroutine context without elements. */
public final class EmptyContext implements CoroutineContext {
    public static final EmptyContext INSTANCE = new EmptyContext();

    private EmptyContext() {
    }

    @Override
    public ContextElement dropKey(ContextKey key) {
        return null;
    }

    @Override
    public Object fold(Object initial, FoldOperation operation) {
        // With no elements to visit, the initial accumulator comes back untouched.
        return initial;
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        // Example: EmptyContext plus c returns c itself.
        return context;
    }

    @Override
    public CoroutineContext minusKey(ContextKey key) {
        return this;
    }

    @Override
    public String toString() {
        return "EmptyCoroutineContext";
    }
}
