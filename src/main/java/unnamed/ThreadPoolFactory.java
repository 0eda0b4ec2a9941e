/*
 * Builds fixed-size thread pools whose threads come from NamedThreadFactory with the given
 * priority and the "uil-pool-" name prefix.
 */
package unnamed;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolFactory {
    // queueType 2 selects ThreadPoolQueue, anything else an unbounded LinkedBlockingQueue
    public static ThreadPoolExecutor newThreadPool(int numThreads, int priority, int queueType) {
        BlockingQueue<Runnable> linkedBlockingQueue;
        if (queueType == 2) {
            linkedBlockingQueue = new ThreadPoolQueue();
        } else {
            linkedBlockingQueue = new LinkedBlockingQueue<>();
        }
        // Core and maximum sizes are equal with zero keep-alive, so a pool of 3 runs at most three
        // tasks and queues the rest.
        return new ThreadPoolExecutor(numThreads, numThreads, 0, TimeUnit.MILLISECONDS, linkedBlockingQueue, new NamedThreadFactory(priority, "uil-pool-"));
    }
}
