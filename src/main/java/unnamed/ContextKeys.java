/*
 * Holds the shared context keys; lookups compare keys by identity, so this single instance is the
 * key.
 */
package unnamed;

/** Keys of the coroutine context elements the coroutine code looks up. */
public final class ContextKeys {
    /** The key of the coroutine's job (an AbstractTask). */
    public static final ContextKey JOB = new ContextKey() {
        @Override
        public String toString() {
            // Only gives a readable name in debug output; matching never uses it.
            return "Job";
        }
    };

    /**
     * Private so the holder is never instantiated.
     */
    private ContextKeys() {
    }
}
