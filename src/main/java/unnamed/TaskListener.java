/*
 * Implementations get their single call, onComplete, with the PendingTask that is doing the
 * draining.
 */
package unnamed;

/** A queued task, run with the task that drains the queue. */
public interface TaskListener {
    void onComplete(PendingTask drainer);
}
