/*
 * An Executor that posts each command to its Handler, so commands run later, in post order, on
 * that handler's looper thread.
 */
package unnamed;

/** Runs tasks on the handler's thread. */
public final class PostingExecutor implements java.util.concurrent.Executor {
    public final android.os.Handler handler;
    public final int kind;

    public PostingExecutor(android.os.Handler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
