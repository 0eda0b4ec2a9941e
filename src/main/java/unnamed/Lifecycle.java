/*
 * Starts in state 1; subclasses write state directly as events arrive.
 */
package unnamed;

/**
 * A lifecycle's current state: 0 destroyed, 1 initialized, 2 created, 3 started, 4 resumed.
 */
public abstract class Lifecycle {
    public int state = 1;
}
