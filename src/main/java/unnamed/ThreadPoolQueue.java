/*
 * Deque-backed queue whose offer pushes at the head, so pollers take the newest.
 */
package unnamed;

import java.util.concurrent.LinkedBlockingDeque;

/** A last-in, first-out task queue: the newest task runs first. */
public final class ThreadPoolQueue extends LinkedBlockingDeque<Runnable> {
    @Override
    public boolean offer(Runnable task) {
        // Only offer is redirected; add and put still append at the tail.
        return offerFirst(task);
    }
}
