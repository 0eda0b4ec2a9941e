/*
 * Immutable: all three strings are final and set once in the constructor, with no null checks.
 */
package unnamed;

/** One choice of a script menu: id (the jump target), title and description. */
public final class MenuItem {
    public final String id;
    public final String title;
    public final String content;

    public MenuItem(String id, String title, String content) {
        this.id = id;
        this.title = title;
        this.content = content;
    }
}
