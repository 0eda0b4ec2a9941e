/*
 * Wraps a font id; id is final and is set once at construction.
 */
package unnamed;

/** One font asked of a font provider, named by its id. */
public final class FontQuery {
    public final String id;

    public FontQuery(String id) {
        this.id = id;
    }
}
