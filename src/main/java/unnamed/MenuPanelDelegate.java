/*
 * Subclasses define how a given menu's panel closes; window is a public field, null until
 * assigned.
 */
package unnamed;

/** The window whose menu panel opens and closes. */
public abstract class MenuPanelDelegate {
    public android.view.Window window;

    public abstract void closeMenuPanel(Result menu);
}
