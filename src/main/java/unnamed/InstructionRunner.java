/*
 * Base for instruction runners, holding a stop flag and one daemon executor thread.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs parsed &lt;pchat_ins&gt; instructions one after another, in arrival order. */
public abstract class InstructionRunner {
    /**
     * Volatile, so a value written on one thread is seen on others without locking.
     */
    public volatile boolean stopped;
    /**
     * One thread keeps instructions in submission order; as a daemon thread it does not keep the
     * process alive.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "pchat instructions");
        thread.setDaemon(true);
        return thread;
    });
}
