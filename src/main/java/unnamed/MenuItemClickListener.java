/*
 * A callback for a chosen item, given the menu that holds it.
 */
package unnamed;

public interface MenuItemClickListener {
    boolean onMenuItemSelected(Result menu, android.view.MenuItem item);
}
