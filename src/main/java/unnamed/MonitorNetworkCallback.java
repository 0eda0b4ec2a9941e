/*
 * Turns system network callbacks into the monitor's isConnected flag and tells the listener only
 * when the value actually flips.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;

/** Keeps a NetworkMonitor's connected state and tells its listener of changes. */
public final class MonitorNetworkCallback extends ConnectivityManager.NetworkCallback {
    public final NetworkMonitor monitor;

    public MonitorNetworkCallback(NetworkMonitor monitor) {
        this.monitor = monitor;
    }

    private void update(boolean connected) {
        // Compares before writing, so repeated onAvailable or onLost calls leave the listener
        // unnotified.
        boolean changed = monitor.isConnected != connected;
        monitor.isConnected = connected;
        if (changed) monitor.listener.onConnectivityChanged(connected);
    }

    @Override
    public void onAvailable(Network network) {
        update(true);
    }

    @Override
    public void onLost(Network network) {
        // Any onLost call marks the monitor disconnected, whatever other networks this callback
        // has been told of.
        update(false);
    }
}
