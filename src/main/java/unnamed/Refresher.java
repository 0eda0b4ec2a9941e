/*
 * A single-method callback that is told to reload.
 */
package unnamed;

public interface Refresher {
    void onReload();
}
