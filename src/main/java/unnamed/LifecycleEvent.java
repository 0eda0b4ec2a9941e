/*
 * Each event maps to the state reached after it; pausing and stopping step back one state.
 */
package unnamed;

/** Lifecycle events, each with the state it leads to. */
public enum LifecycleEvent {
    ON_CREATE(2), ON_START(3), ON_RESUME(4), ON_PAUSE(3), ON_STOP(2), ON_DESTROY(0);

    public final int targetState;

    LifecycleEvent(int targetState) {
        this.targetState = targetState;
    }
}
