/*
 * When run, passes the task to the wrapped executor inside an ExecutorTaskRunnable and changes the
 * mode on the way: 0 stays 0, 1 becomes 2, and any other value becomes 1.
 */
package unnamed;

public final class ExecutorHandoffRunnable implements Runnable {
    public final int mode;
    public final ExecutorWrapper executor;
    public final Runnable task;
    public final HandoffCallback callback;

    public ExecutorHandoffRunnable(ExecutorWrapper executor, Runnable task, HandoffCallback callback, int mode) {
        this.mode = mode;
        this.executor = executor;
        this.task = task;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // This runnable only submits; the task itself runs wherever the inner executor
                // schedules it.
                executor.executor.execute(new ExecutorTaskRunnable(task, callback, 0));
                return;
            case 1:
                executor.executor.execute(new ExecutorTaskRunnable(task, callback, 2));
                return;
            default:
                executor.executor.execute(new ExecutorTaskRunnable(task, callback, 1));
                return;
        }
    }
}
