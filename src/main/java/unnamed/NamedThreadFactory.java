/*
 * Creates non-daemon threads at a fixed priority, in the thread group of the thread that built the
 * factory. Threads are named prefix, factory number, "-thread-", thread number. The factory number
 * comes from a counter shared by all instances, so with prefix "io" the first factory makes
 * io1-thread-1, io1-thread-2, and the next factory makes io2-thread-1.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
    public static final AtomicInteger poolNumber = new AtomicInteger(1);
    public final AtomicInteger threadNumber = new AtomicInteger(1);
    public final int priority;
    public final ThreadGroup group;
    public final String namePrefix;

    public NamedThreadFactory(int priority, String str) {
        this.priority = priority;
        this.group = Thread.currentThread().getThreadGroup();
        this.namePrefix = new StringBuilder(str).append(poolNumber.getAndIncrement()).append("-thread-").toString();
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        AtomicInteger atomicInteger = this.threadNumber;
        Thread thread = new Thread(this.group, runnable, this.namePrefix + atomicInteger.getAndIncrement(), 0L);
        if (thread.isDaemon()) {
            thread.setDaemon(false);
        }
        thread.setPriority(this.priority);
        return thread;
    }
}
