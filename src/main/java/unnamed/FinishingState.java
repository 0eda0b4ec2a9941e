/*
 * rootCause is volatile, so a cause set on one thread is seen by isCancelling on other threads.
 */
package unnamed;

/** The state of a job that is finishing: cancelling once it has a root cause. */
public final class FinishingState {
    public volatile Throwable rootCause;

    public boolean isCancelling() {
        return rootCause != null;
    }
}
