/*
 * Every thread is named worker and takes its daemon status from the thread that creates it;
 * setPriority throws IllegalArgumentException for values outside Thread.MIN_PRIORITY to
 * MAX_PRIORITY.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

/** Makes the worker threads of a pool, at the given priority. */
public final class FontThreadFactory implements ThreadFactory {
    public final int priority;

    public FontThreadFactory(int priority) {
        this.priority = priority;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "worker");
        thread.setPriority(priority);
        return thread;
    }
}
