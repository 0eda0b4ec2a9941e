/*
 * A fail-fast iterator over an ArrayMap's slots. It yields entries for kind 0, keys for kind 1 and
 * values for any other kind. Slots with a negative hash are skipped. The map's modCount is
 * recorded at construction and checked on every next and remove, and a remove made through this
 * iterator refreshes that recorded value.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Iterator;

public final class MapIterator implements Iterator, CollectionMarker {
    /**
     * Index of the next live slot, or the map size when iteration is finished.
     */
    public int nextIndex;
    public final int kind;
    public final ArrayMap map;
    /**
     * Index of the slot last returned by next. A value of -1 means remove has nothing to act on.
     */
    public int lastReturned;
    /**
     * modCount as last seen by this iterator. A mismatch means the map was changed from outside.
     */
    public int expectedModCount;

    public MapIterator(ArrayMap arrayMap, int kind) {
        this.kind = kind;
        this.map = arrayMap;
        this.lastReturned = -1;
        this.expectedModCount = arrayMap.modCount;
        // Moving to the first live slot here lets hasNext be a plain comparison with the size.
        advanceToNextEntry();
    }

    public final void checkForComodification() {
        if (this.map.modCount != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
    }

    // Skips slots whose hash marks them as removed.
    public final void advanceToNextEntry() {
        // For example, with hashes [-1, -1, 5] and size 3, nextIndex goes from 0 to 2 and stops at
        // the live slot.
        while (true) {
            int i = this.nextIndex;
            ArrayMap arrayMap = this.map;
            if (i >= arrayMap.size || arrayMap.hashes[i] >= 0) {
                return;
            }
            this.nextIndex = i + 1;
        }
    }

    @Override
    public final boolean hasNext() {
        // Does not check modCount, and relies on advanceToNextEntry having already skipped the
        // removed slots.
        return this.nextIndex < this.map.size;
    }

    @Override
    public final Object next() {
        int kind = this.kind;
        Object obj = null;
        ArrayMap arrayMap = this.map;
        switch (kind) {
            case 0: {
                checkForComodification();
                int index = this.nextIndex;
                if (index < arrayMap.size) {
                    this.nextIndex = index + 1;
                    this.lastReturned = index;
                    obj = new MapEntry(arrayMap, index);
                    advanceToNextEntry();
                } else {
                    // When no slot remains, Logger2.throwNoSuchElement is called, and obj stays
                    // null for the return.
                    Logger2.throwNoSuchElement();
                }
                return obj;
            }
            case 1: {
                checkForComodification();
                int index = this.nextIndex;
                if (index < arrayMap.size) {
                    this.nextIndex = index + 1;
                    this.lastReturned = index;
                    obj = arrayMap.keys[index];
                    advanceToNextEntry();
                } else {
                    Logger2.throwNoSuchElement();
                }
                return obj;
            }
            default: {
                checkForComodification();
                int index = this.nextIndex;
                if (index < arrayMap.size) {
                    this.nextIndex = index + 1;
                    this.lastReturned = index;
                    // lastReturned was just set to index, so this reads the same slot as the two
                    // cases above.
                    obj = arrayMap.values[this.lastReturned];
                    advanceToNextEntry();
                } else {
                    Logger2.throwNoSuchElement();
                }
                return obj;
            }
        }
    }

    @Override
    public final void remove() {
        // remove is valid only after next and once per element. The map is made mutable before the
        // slot is removed, and the recorded modCount is then refreshed so this iterator's own
        // removal does not trigger the comodification check.
        checkForComodification();
        if (this.lastReturned != -1) {
            ArrayMap arrayMap = this.map;
            arrayMap.ensureMutable();
            arrayMap.removeAt(this.lastReturned);
            this.lastReturned = -1;
            this.expectedModCount = arrayMap.modCount;
            return;
        }
        // Reached when next was never called, or when remove was already called for the last
        // element.
        InsetsListener.throwIllegalState("Call next() before removing element from the iterator.");
    }
}
