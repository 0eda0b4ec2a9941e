/*
 * Mutable holder of one RefreshState, public so callers can read and replace it.
 */
package unnamed;

/** Owner of a {@link RefreshState} (DispatchTask kind 2). */
public class StateOwner {
    public RefreshState state;
}
