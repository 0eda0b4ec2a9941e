/*
 * Tracks a connection flag that starts true until disconnect clears it; it is volatile, so other
 * threads see the change.
 */
package unnamed;

/**
 * Stand-in for an advertising-id client (ad services are not rebuilt): it is connected until
 * disconnect().
 */
public class AdIdClient {
    public volatile boolean connected = true;

    public void disconnect() {
        this.connected = false;
    }
}
