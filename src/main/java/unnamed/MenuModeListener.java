/*
 * A single callback, given the menu whose mode changed.
 */
package unnamed;

/** Told when an action menu's mode changes (a menu opens). */
public interface MenuModeListener {
    void onModeChange(Result menu);
}
