/*
 * Coroutine context contract: lookup by key, folding over elements, combining and removing keys.
 */
package unnamed;

/** The context of a coroutine: a set of elements, each under its own key. */
public interface CoroutineContext {
    /** The element under the key, or null. */
    ContextElement dropKey(ContextKey key);

    /**
     * Folds the elements into an accumulated value, starting from initial.
     */
    Object fold(Object initial, FoldOperation operation);

    CoroutineContext plus(CoroutineContext context);

    CoroutineContext minusKey(ContextKey key);
}
