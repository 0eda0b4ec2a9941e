/*
 * Implements key lookup and removal for a context holding exactly one element, by comparing its
 * key by identity.
 */
package unnamed;

/** Key look-up and removal for a context of one element. */
public final class ContextOps {
    private ContextOps() {
    }

    public static ContextElement get(ContextElement element, ContextKey key) {
        // Returns the element itself on a match, else null.
        return element.getKey() == key ? element : null;
    }

    public static CoroutineContext minusKey(ContextElement element, ContextKey key) {
        // Removing the only element leaves the empty context; any other key leaves the element
        // unchanged.
        return element.getKey() == key ? EmptyContext.INSTANCE : element;
    }
}
