/*
 * Adapts a Handler to Executor: execute queues the command on the handler's Looper and returns at
 * once.
 */
package unnamed;

/** Runs font callbacks on the handler's thread. */
public final class CallbackExecutor implements java.util.concurrent.Executor {
    public final android.os.Handler handler;

    public CallbackExecutor(android.os.Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
