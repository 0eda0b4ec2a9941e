/*
 * onCertified just re-runs the inherited refresh.
 */
package unnamed;

/** The app's relay to the server's app list: refreshed on login and when a certificate is bought. */
public class PlayerCache extends NeighborService {
    public void onCertified() {
        refresh();
    }
}
