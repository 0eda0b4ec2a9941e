/*
 * Two callbacks: one when a menu opens, one when the mode finishes.
 */
package unnamed;

public interface MenuModeCallback {
    void dispatchMenuOpen(Result menu);

    void onFinish();
}
