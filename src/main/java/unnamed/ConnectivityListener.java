/*
 * Receives connectivity changes and only logs the new state under the ConnectivityMonitor tag.
 */
package unnamed;

/** Told when the network connection comes or goes; owned by a connectivity ObjectWrapper. */
public final class ConnectivityListener {
    /**
     * Kept for the owning wrapper; onConnectivityChanged never reads it.
     */
    public final ObjectWrapper owner;

    public ConnectivityListener(ObjectWrapper owner) {
        this.owner = owner;
    }

    public void onConnectivityChanged(boolean connected) {
        Logger4.tag("ConnectivityMonitor").debug("connected: %s", connected);
    }
}
