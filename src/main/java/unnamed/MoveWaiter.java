/*
 * Ends a move step: when sync is set, counting the latch down lets the waiting script continue;
 * otherwise running it has no effect.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;

/** End of a move_to animation: releases the script when it waits for the move. */
public final class MoveWaiter implements Runnable {
    public final boolean sync;
    public final CountDownLatch latch;

    public MoveWaiter(boolean sync, CountDownLatch latch) {
        this.sync = sync;
        this.latch = latch;
    }

    @Override
    public final void run() {
        // Counts down once per run, so a latch made with count 1 opens after a single synchronous
        // move.
        if (sync) latch.countDown();
    }
}
