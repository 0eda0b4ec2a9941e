/*
 * Contract for running a suspending state machine through a continuation.
 */
package unnamed;

/** Runs the state machine of a suspending function, resumed through its continuation. */
public interface CoroutineHost {
    Object execute(BaseContinuation continuation);

    Object run(BaseContinuation continuation);
}
