package unnamed;

/** A task a scheduler runs with its action; each kind says whether it may be interrupted. */
public abstract class ScheduledTask {
    public final TaskScheduler scheduler;
    public final TaskAction action;

    public ScheduledTask(TaskScheduler scheduler, TaskAction action) {
        this.scheduler = scheduler;
        this.action = action;
    }

    public abstract boolean isInterruptible();
}
