package unnamed;

import java.util.Comparator;

/**
 * Kind 1 puts newer media items first.
 */
public final class AlbumComparator implements Comparator {
    public final int kind;

    public AlbumComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        return Long.compare(((MediaItem) b).dateAdded, ((MediaItem) a).dateAdded);
    }
}
