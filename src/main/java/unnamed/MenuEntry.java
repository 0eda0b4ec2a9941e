/*
 * Holds the menu in a public field, null until set.
 */
package unnamed;

/** One menu shown by a cascading popup. */
public class MenuEntry {
    public Result menu;
}
