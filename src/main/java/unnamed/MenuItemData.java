/*
 * Links the sub-menu to its ViewCoordinator and ItemView through public fields.
 */
package unnamed;

/** A sub-menu: a menu opened from an item of another. */
public class MenuItemData implements Result {
    public ViewCoordinator menuState;
    public ItemView view;
}
