/*
 * A runnable holding a runner, metadata and a kind whose run does nothing.
 */
package unnamed;

/** Stand-in for a task the analytics SDK defers; no analytics service runs here, so it does nothing. */
public final class DeferredTask implements Runnable {
    public final TaskRunner runner;
    public final RequestResult metadata;
    public final int kind;

    public DeferredTask(TaskRunner runner, RequestResult metadata, int kind) {
        this.runner = runner;
        this.metadata = metadata;
        this.kind = kind;
    }

    /**
     * Intentionally empty: scheduling this task has no effect.
     */
    @Override
    public void run() {
    }
}
