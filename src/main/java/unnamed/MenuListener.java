/*
 * Callbacks for one menu panel opening and closing, each given the Result involved.
 */
package unnamed;

/** Told when a menu panel opens or closes. */
public interface MenuListener {
    void onMenuClosed(Result menu, boolean allMenusAreClosing);

    boolean onMenuOpened(Result subMenu);
}
