/*
 * A ScheduledTask that reports itself as interruptible and otherwise keeps its parent's behavior.
 */
package unnamed;

public final class ShortCircuitTask extends ScheduledTask {
    @Override
    public final boolean isInterruptible() {
        return true;
    }

    public ShortCircuitTask(TaskScheduler scheduler, TaskAction action) {
        super(scheduler, action);
    }
}
