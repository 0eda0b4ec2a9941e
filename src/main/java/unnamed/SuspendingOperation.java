/*
 * Same shape as SuspendOwner: an argument plus the continuation to resume.
 */
package unnamed;

/** Runs the state machine of a suspending function, resumed through its continuation. */
public interface SuspendingOperation {
    Object execute(Object argument, BaseContinuation continuation);
}
