/*
 * Creates plain threads numbered from 1, so the first is "MspTaskHelper NEW #1", and logs a fixed
 * line for each thread.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class MspThreadFactory implements ThreadFactory {
    public final AtomicInteger threadCount = new AtomicInteger(1);
    @Override
    public final Thread newThread(Runnable r) {
        DialogErrorHandler.log("TaskHelper", "newThread create coreSize=4 kat=2");
        return new Thread(r, "MspTaskHelper NEW #" + threadCount.getAndIncrement());
    }
}
