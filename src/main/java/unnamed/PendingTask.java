/*
 * Holds one Runnable field, which starts null.
 */
package unnamed;

/** A runnable that DispatchTask kind 5 runs once and then drops. */
public class PendingTask {
    public Runnable pending;
}
