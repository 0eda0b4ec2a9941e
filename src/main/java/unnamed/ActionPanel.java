/*
 * Declares a menu panel contract: attaching to a context, showing menus, expanding or removing
 * items, dispatching events, registering listeners and clearing.
 */
package unnamed;

import android.content.Context;

public interface ActionPanel {

  boolean isExpanded();

  boolean removeItem(MenuItemData item);

  void addListener(MenuListener listener);

  void setMenuVisible(Result menu, boolean toSet);

  boolean dispatchEvent(MenuEvent eValue);

  void clear();

  void attach(Context activity, Result panelSpec);

  boolean expandItem(MenuItemData item);
}
