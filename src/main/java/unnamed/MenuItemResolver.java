/*
 * Implementations return the item that callers should use in place of the one passed.
 */
package unnamed;

import android.view.MenuItem;

/**
 * Gives the wrapper the rest of the code sees for a framework MenuItem.
 */
public interface MenuItemResolver {
    MenuItem wrapMenuItem(MenuItem item);
}
