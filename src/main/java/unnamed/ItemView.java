package unnamed;

/** The view of one menu item. */
public class ItemView {
}
