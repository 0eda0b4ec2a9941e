/*
 * Tracks listeners along with per-listener entries registered with an owner; removing a listener
 * undoes both, then runs the cleanup task.
 */
package unnamed;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerRegistry {

    public final DispatchTask cleanupTask;
    public final HashMap tasksByKey;
    public final CopyOnWriteArrayList listeners;

    public ListenerRegistry(DispatchTask synchronizedResult) {
        this.listeners = new CopyOnWriteArrayList();
        this.tasksByKey = new HashMap();
        this.cleanupTask = synchronizedResult;
    }

    public final void remove(Listener listener) {
        this.listeners.remove(listener);
        TrackedEntry taskEntry = (TrackedEntry) this.tasksByKey.remove(listener);
        if (taskEntry != null) {
            taskEntry.owner.unregister(taskEntry.key);
            taskEntry.key = null;
        }
        // The cleanup task runs even when the listener was not registered.
        this.cleanupTask.run();
    }
}
