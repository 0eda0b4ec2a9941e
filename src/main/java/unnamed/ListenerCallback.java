/*
 * StatusCallback bound to a task, always passing 0 as the first constructor argument.
 */
package unnamed;

/** The status callback of ListenerService calls. */
public final class ListenerCallback extends StatusCallback {
    public ListenerCallback(TaskSource task) {
        super(0, task);
    }
}
