/*
 * Runs a scheduled task when its delay ends, clearing its schedule time before it executes.
 */
package unnamed;

/** Runs a scheduled {@link DelayedTask} when its delay is up. */
public final class DelayedRunnable implements Runnable {
    public final DelayedTask task;
    public final AppHost host;
    public final int kind;
    public final boolean flag;

    public DelayedRunnable(DelayedTask task, AppHost host, int kind, boolean flag) {
        this.task = task;
        this.host = host;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public void run() {
        // Cleared first, so during execute the task no longer reads as scheduled.
        task.scheduledAt = 0L;
        task.execute();
    }
}
