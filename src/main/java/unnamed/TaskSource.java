/*
 * Settles a task once; waiting threads block on done, then read result or exception.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;

/** Completes a task once, with a result or an exception; later outcomes are ignored. */
public final class TaskSource {
    public final CountDownLatch done = new CountDownLatch(1);
    public Object result;
    public Exception exception;

    public synchronized void complete(Object result) {
        // Both methods check and count down under the same lock, so the first complete or fail
        // wins: fail after complete leaves exception null.
        if (done.getCount() > 0) {
            this.result = result;
            done.countDown();
        }
    }

    public synchronized void fail(Exception exception) {
        if (done.getCount() > 0) {
            this.exception = exception;
            done.countDown();
        }
    }
}
