/*
 * A task whose resume wakes a stored thread with LockSupport.unpark and ignores the resumed value.
 */
package unnamed;

import java.util.concurrent.locks.LockSupport;

public final class UnparkTask extends AbstractTask {

    public final Thread thread;
    public final EventLoop callback;

    public UnparkTask(CoroutineContext context, Thread thread, EventLoop callback) {
        super(context, true);
        this.thread = thread;
        this.callback = callback;
    }

    @Override
    public final void resume(Object value) {

        Thread thread = this.thread;
        // No unpark happens when resume runs on the stored thread itself, since that thread is
        // running and not parked.
        if(!AlgorithmNames.areEqual(Thread.currentThread(), thread)) {
            LockSupport.unpark(thread);
        }
    }
}
