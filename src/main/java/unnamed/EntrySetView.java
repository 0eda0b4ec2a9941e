/*
 * A live entry set over SmallSortedMap that reads the map on each call. The iterator walks
 * entryList by index, then hands off to the overflow map's own iterator.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

/**
 * The entries of a SmallSortedMap: the sorted list first, then the overflow map.
 */
public final class EntrySetView extends AbstractSet {
    public final SmallSortedMap map;
    public final int kind;

    public EntrySetView(SmallSortedMap map, int kind) {
        this.map = map;
        this.kind = kind;
    }

    @Override
    public int size() {
        return this.map.size();
    }

    @Override
    public Iterator iterator() {
        return new Iterator() {
            int pos = -1;
            boolean canRemove;
            Iterator overflow;

            Iterator overflow() {
                if (this.overflow == null) {
                    this.overflow = map.overflowEntries.entrySet().iterator();
                }
                return this.overflow;
            }

            @Override
            public boolean hasNext() {
                // The overflow map is consulted only after the sorted list is done, and its
                // iterator is not created while that map is empty.
                return this.pos + 1 < map.entryList.size()
                        || (!map.overflowEntries.isEmpty() && overflow().hasNext());
            }

            @Override
            public Object next() {
                this.canRemove = true;
                // pos keeps growing past the end of the list, so once overflow starts, every later
                // call goes to the overflow iterator.
                if (++this.pos < map.entryList.size()) {
                    return map.entryList.get(this.pos);
                }
                return (Map.Entry) overflow().next();
            }

            @Override
            public void remove() {
                if (!this.canRemove) {
                    throw new IllegalStateException("remove() was called before next()");
                }
                this.canRemove = false;
                map.throwIfImmutable();
                if (this.pos < map.entryList.size()) {
                    // Post-decrement: after index 2 is removed, pos becomes 1, so the next call
                    // returns the entry that slid into index 2.
                    map.removeEntryAt(this.pos--);
                } else {
                    overflow().remove();
                }
            }
        };
    }
}
