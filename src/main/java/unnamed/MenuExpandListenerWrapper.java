/*
 * Forwards action-view expand and collapse events to a listener after passing the item through
 * helper.wrapMenuItem, and returns the listener's answer unchanged.
 */
package unnamed;

import android.view.MenuItem;

public final class MenuExpandListenerWrapper implements MenuItem.OnActionExpandListener {
    /**
     * Supplies the MenuItem that the listener receives in place of the raw item.
     */
    public final MenuItemResolver helper;
    public final MenuItem.OnActionExpandListener listener;

    public MenuExpandListenerWrapper(MenuItemResolver helper, MenuItem.OnActionExpandListener listener) {
        this.helper = helper;
        this.listener = listener;
    }

    @Override
    public final boolean onMenuItemActionCollapse(MenuItem item) {
        MenuItem menuItem = helper.wrapMenuItem(item);
        return listener.onMenuItemActionCollapse(menuItem);
    }

    @Override
    public final boolean onMenuItemActionExpand(MenuItem item) {
        MenuItem menuItem = helper.wrapMenuItem(item);
        return listener.onMenuItemActionExpand(menuItem);
    }
}
