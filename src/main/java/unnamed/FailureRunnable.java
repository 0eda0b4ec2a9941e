/*
 * Packs a failure reason and its FontCallback into a Runnable, so onTypefaceRequestFailed can be
 * called later on any thread.
 */
package unnamed;

public final class FailureRunnable implements Runnable {
    public final FontCallback callback;
    public final int reason;

    public FailureRunnable(FontCallback callback, int reason) {
        this.callback = callback;
        this.reason = reason;
    }

    @Override
    public void run() {
        callback.onTypefaceRequestFailed(reason);
    }
}
