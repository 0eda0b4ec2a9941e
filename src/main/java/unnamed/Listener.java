/*
 * Single-method callback with no arguments and no result.
 */
package unnamed;

/** Told when its event happens. */
public interface Listener {
    void onEvent();
}
