/*
 * Counts its latch down by one when run, so a thread awaiting a latch of count 1 resumes once this
 * runs; kind is only stored.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;

/** Counts its latch down when run: the "done" signal of a posted UI step. */
public final class SignalTask implements Runnable {
    public final CountDownLatch latch;
    public final int kind;

    public SignalTask(CountDownLatch latch, int kind) {
        this.latch = latch;
        this.kind = kind;
    }

    @Override
    public final void run() {
        latch.countDown();
    }
}
