/*
 * Holds the unique suspension marker that suspending steps return.
 */
package unnamed;

/** The marker a suspending step returns when it has suspended and will resume later. */
public final class CoroutineState {
    /**
     * A fresh Object, so a returned value matches it only by identity.
     */
    public static final Object SUSPENDED = new Object();

    private CoroutineState() {
    }
}
