/*
 * Subclasses override only the callback they need; the other stays a no-op.
 */
package unnamed;

/**
 * Told when a view's scroll state or current index changes; both do nothing by default.
 */
public abstract class StateListenerBase {
    public void onStateChanged(int state) {
    }

    public void onIndexChanged(int index) {
    }
}
