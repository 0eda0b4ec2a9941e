/*
 * Two callbacks, each given the menu and the item concerned.
 */
package unnamed;

/** Told when the pointer enters or leaves a menu item. */
public interface HoverListener {
    void cancelPending(Result menu, android.view.MenuItem item);

    void schedulePost(Result menu, MenuEvent item);
}
