package unnamed;

/** An item of a menu, which may expand into an action view. */
public class MenuEvent {
}
