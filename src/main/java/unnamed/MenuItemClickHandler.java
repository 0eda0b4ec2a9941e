package unnamed;

/** The toolbar's item-click handler. */
public interface MenuItemClickHandler {
}
