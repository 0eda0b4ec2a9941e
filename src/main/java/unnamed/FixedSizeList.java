/*
 * A List whose size and items come from subclasses. remove(i) only returns getItem(i) and takes
 * nothing out.
 */
package unnamed;

import java.util.AbstractList;
import java.util.List;

public abstract class FixedSizeList extends AbstractList implements List, CollectionMarker {
    public FixedSizeList() {
    }

    @Override
    public final Object remove(int i) {
        return getItem(i);
    }

    @Override
    public final int size() {
        return sizeInternal();
    }

    public abstract int sizeInternal();

    public abstract Object getItem(int index);

    public FixedSizeList(int i) {
    }
}
