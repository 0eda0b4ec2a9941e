/*
 * Since each task runs inline, execute returns only after the task finishes.
 */
package unnamed;

/** The default Executor: it runs each task on the calling thread. */
public final class ExecutorHolder {
    public static final Executor DEFAULT = Runnable::run;

    private ExecutorHolder() {
    }
}
