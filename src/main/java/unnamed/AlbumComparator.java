/*
 * Orders picker lists in descending order by a date or a count, chosen by the kind given at
 * construction.
 */
package unnamed;

import java.util.Comparator;

/** Orders picker lists: kind 1 media newest first, kind 2 albums with the most media first. */
public final class AlbumComparator implements Comparator<Object> {
    public final int kind;

    public AlbumComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        if (kind == 1) {
            // Comparing b to a reverses the order: dateAdded 200 sorts ahead of 100.
            return Long.compare(((MediaItem) b).dateAdded, ((MediaItem) a).dateAdded);
        }
        // Any kind other than 1 lands here and casts to AlbumItem; an element of another type
        // throws ClassCastException.
        return Integer.compare(((AlbumItem) b).count, ((AlbumItem) a).count);
    }
}
