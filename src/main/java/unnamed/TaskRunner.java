/*
 * Extends AnalyticsContext with four members: J returns a new RequestResult on every call without
 * reading includeId, F and x do nothing, and H runs its task synchronously on the caller's thread.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/** Stand-in for the analytics SDK's task runner: it runs handed tasks at once. */
public class TaskRunner extends AnalyticsContext {
    /** The metadata that identifies this app to the analytics service. */
    public RequestResult J(boolean includeId) {
        return new RequestResult();
    }

    public void F() {
    }

    public void H(Runnable task) {
        task.run();
    }

    public void x(AtomicReference result) {
    }
}
