/*
 * Jumps straight to each event's target state with no ordering check, so any event may follow any
 * other.
 */
package unnamed;

/**
 * A lifecycle that moves as its owner reports events.
 */
public final class LifecycleTracker extends Lifecycle {
    public final Object owner;

    public LifecycleTracker(Object owner) {
        this.owner = owner;
    }

    public LifecycleTracker() {
        this(null);
    }

    public void handleEvent(LifecycleEvent event) {
        this.state = event.targetState;
    }

    /**
     * Same end state as handling ON_DESTROY: 0.
     */
    public void markDestroyed() {
        this.state = 0;
    }
}
