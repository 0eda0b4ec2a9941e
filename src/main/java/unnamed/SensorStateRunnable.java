/*
 * Carries one near-or-far reading to the listener's callback when run.
 */
package unnamed;

/**
 * Hands one proximity reading to the listener's callback on the listener's handler.
 */
public final class SensorStateRunnable implements Runnable {
    public final ProximitySensorListener listener;
    public final boolean near;
    public final int kind;

    public SensorStateRunnable(ProximitySensorListener listener, boolean near, int kind) {
        this.listener = listener;
        this.near = near;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The callback is read at run time, not when the task is made, so one cleared in between
        // is skipped rather than called.
        SensorCallback callback = this.listener.callback;
        if (callback != null) {
            callback.onProximityChanged(this.near);
        }
    }
}
