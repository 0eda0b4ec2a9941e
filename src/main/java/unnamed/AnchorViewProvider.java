/*
 * Implementations supply the anchor, and build a wrapper for each config entry.
 */
package unnamed;

/** The anchor view of a popup, and per-entry copies of an action-mode callback wrapper. */
public interface AnchorViewProvider {
    android.view.View getAnchorView();

    CallbackWrapper applyEntry(ConfigEntry entry);
}
