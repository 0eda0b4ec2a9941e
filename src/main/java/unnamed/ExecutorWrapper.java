/*
 * Holds one executor, given at construction and never replaced.
 */
package unnamed;

import java.util.concurrent.Executor;

public class ExecutorWrapper {
    public final Executor executor;

    public ExecutorWrapper(Executor executor) {
        this.executor = executor;
    }
}
