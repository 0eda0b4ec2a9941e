/*
 * Five queries: current, minimum and preferred size, emptiness and an id.
 */
package unnamed;

/** Size and identity answers of a view holder or cache entry. */
public interface SizeProvider {
    int getSize();

    int getMinSize();

    int getPreferredSize();

    boolean isEmpty();

    int getId();
}
