/*
 * Single method taking the argument and the continuation that resumes it.
 */
package unnamed;

/** Runs the state machine of a suspending function, resumed through its continuation. */
public interface SuspendOwner {
    Object runCoroutine(Object argument, BaseContinuation continuation);
}
