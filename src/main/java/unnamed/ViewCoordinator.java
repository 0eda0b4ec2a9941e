/*
 * Holds a popup controller, null until set, and hands it out.
 */
package unnamed;

/** Owns a popup (a menu's window). */
public class ViewCoordinator {
    public PopupController popup;

    public PopupController getController() {
        return popup;
    }
}
