/*
 * Re-exports the suspension marker under a second name.
 */
package unnamed;

/** The marker a suspending step returns when it will resume later ({@link CoroutineState#SUSPENDED}). */
public final class CoroutineUtils {
    /**
     * The same instance, so identity checks against either name agree.
     */
    public static final Object COROUTINE_SUSPENDED = CoroutineState.SUSPENDED;
}
