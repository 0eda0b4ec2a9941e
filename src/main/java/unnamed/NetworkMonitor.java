/*
 * Shares its connected flag with its own MonitorNetworkCallback, which writes the flag from system
 * callbacks while other code reads it.
 */
package unnamed;

/** Follows whether a network is connected (the connectivity manager comes from the context). */
public final class NetworkMonitor {
    public final AdContext connectivitySupplier;
    public final ConnectivityListener listener;
    public final MonitorNetworkCallback networkCallback;
    /**
     * volatile makes each write from the callback thread visible to readers on other threads.
     */
    public volatile boolean isConnected;

    public NetworkMonitor(AdContext connectivitySupplier, ConnectivityListener listener) {
        this.connectivitySupplier = connectivitySupplier;
        this.listener = listener;
        this.networkCallback = new MonitorNetworkCallback(this);
    }
}
