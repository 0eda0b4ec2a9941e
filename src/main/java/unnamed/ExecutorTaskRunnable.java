/*
 * run calls the task directly on the current thread, so any exception from the task propagates to
 * whatever invoked run.
 */
package unnamed;

/**
 * Runs the task on the executor thread that takes it; callback is the caller's callback, mode the mode.
 */
public final class ExecutorTaskRunnable implements Runnable {
    public final Runnable task;
    public final HandoffCallback callback;
    public final int mode;

    public ExecutorTaskRunnable(Runnable task, HandoffCallback callback, int mode) {
        this.task = task;
        this.callback = callback;
        this.mode = mode;
    }

    @Override
    public final void run() {
        this.task.run();
    }
}
