/*
 * A cancellation flag, volatile so a cancel on one thread is seen by the downloading thread.
 */
package unnamed;

/** A running download; cancel stops it at its next read. */
public final class ManagerHandle {
    public volatile boolean cancelled;

    public final void cancel() {
        this.cancelled = true;
    }
}
