/*
 * A sorted map that keeps up to capacity entries with the smallest keys in a sorted list searched
 * by binary search, and keeps every further entry in a TreeMap overflow. A put that lands past the
 * list's end goes to the overflow, and an insert into a full list pushes the list's last entry
 * there. Removing from the list pulls the overflow's smallest key back in, so every list key stays
 * below every overflow key. Both stores start as shared empty collections and are replaced by real
 * ones on the first write, and each write checks the immutable flag first.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public final class SmallSortedMap extends AbstractMap {
    public final int capacity;
    public List entryList;
    public Map overflowEntries;
    public boolean immutable;
    public volatile EntrySetView entrySetCache;
    public Map descendingOverflow;

    public static final int ZERO = 0;

    public SmallSortedMap(int capacity) {

        this.capacity = capacity;
        this.entryList = Collections.emptyList();
        this.overflowEntries = Collections.<Comparable, Object>emptyMap();
        this.descendingOverflow = Collections.<Comparable, Object>emptyMap();
    }

    /**
     * Updates the value in place when the key is in the list, and returns the old value, or null
     * when the key went into the list. For example, with capacity 2 holding keys 1 and 3: putting
     * 5 gives insert point 2 and goes to the overflow, while putting 2 gives point 1, moves 3 to
     * the overflow and inserts 2.
     */
    public final Object putEntry(Comparable key, Object value) {
        throwIfImmutable();
        int pos = binarySearch(key);
        if (pos >= 0) {
            return ((SortedMapEntry) entryList.get(pos)).setValue(value);
        }
        throwIfImmutable();
        // The shared empty list is swapped for an ArrayList sized to capacity on the first insert.
        if (entryList.isEmpty() && !(entryList instanceof ArrayList)) {
            entryList = new ArrayList<SortedMapEntry>(capacity);
        }
        int insertPoint = -(pos) - 1;
        if (insertPoint >= capacity) {
            return overflowMap().put(key, value);
        }
        // the array part is full: move its last entry to the overflow map
        if (entryList.size() == capacity) {
            SortedMapEntry removed = (SortedMapEntry) entryList.remove(capacity - 1);
            overflowMap().put(removed.key, removed.value);
        }
        entryList.add(insertPoint, new SortedMapEntry(this, key, value));
        return null;
    }

    // Returns the index of the key, or -(insertion point + 1) when it is absent.
    public final int binarySearch(Comparable key) {
        int low = 0;
        int high = entryList.size() - 1;
        // The last key is checked first, so appending a key larger than all others costs one
        // comparison; with keys 1, 3, 5, a key of 7 returns -(2+2) = -4, meaning insertion point
        // 3.
        if (high >= 0) {
            int cmp = key.compareTo(((SortedMapEntry) entryList.get(high)).key);
            if (cmp > 0) {
                return -(high + 2);
            } else if (cmp == 0) {
                return high;
            }
        }
        while (low <= high) {
            int mid = (low + high) / 2;
            int cmp = key.compareTo(((SortedMapEntry) entryList.get(mid)).key);
            if (cmp < 0) {
                high = mid - 1;
            } else if (cmp > 0) {
                low = mid + 1;
            } else {
                return mid;
            }
        }
        return -(low + 1);
    }

    /**
     * Refilling from the overflow keeps the list at capacity. Appending the overflow's first entry
     * keeps the list sorted, because overflow keys are larger than every list key.
     */
    public final Object removeEntryAt(int index) {
        throwIfImmutable();
        Object removed = ((SortedMapEntry) entryList.remove(index)).value;
        if (!overflowEntries.isEmpty()) {
            Iterator iterator = overflowMap().entrySet().iterator();
            Map.Entry first = (Map.Entry) iterator.next();
            entryList.add(new SortedMapEntry(this, (Comparable) first.getKey(), first.getValue()));
            iterator.remove();
        }
        return removed;
    }

    @Override
    public final void clear() {
        throwIfImmutable();
        if (!entryList.isEmpty()) {
            entryList.clear();
        }
        if (!overflowEntries.isEmpty()) {
            overflowEntries.clear();
        }
    }

    @Override
    public final boolean containsKey(Object key) {
        Comparable comparableKey = (Comparable) key;
        // The overflow is consulted only when the key is not in the list.
        return binarySearch(comparableKey) >= 0 || overflowEntries.containsKey(comparableKey);
    }

    public final SortedMap overflowMap() {
        throwIfImmutable();
        // The first call creates the TreeMap and its descending view together, so both reflect the
        // same entries.
        if (overflowEntries.isEmpty() && !(overflowEntries instanceof TreeMap)) {
            TreeMap<Comparable, Object> tree = new TreeMap<>();
            overflowEntries = tree;
            descendingOverflow = tree.descendingMap();
        }
        return (SortedMap) overflowEntries;
    }

    public final void throwIfImmutable() {
        if (!immutable) {
            return;
        }
        ExceptionHelper.throwUnsupportedOperation();
    }

    @Override
    public final Set entrySet() {
        if (entrySetCache == null) {
            entrySetCache = new EntrySetView(this, 3);
        }
        return entrySetCache;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SmallSortedMap)) {
            return super.equals(obj);
        }
        SmallSortedMap o = (SmallSortedMap) obj;
        int size = size();
        if (size != o.size()) {
            return false;
        }
        // Maps of equal size but with a different split between list and overflow fall back to
        // comparing entry sets. Otherwise list entries are compared pairwise, then the overflows
        // are compared if there are any.
        int entryCount = entryList.size();
        if (entryCount != o.entryList.size()) {
            return entrySet().equals(o.entrySet());
        }
        for (int i = ZERO; i < entryCount; i++) {
            if (!((Map.Entry) entryList.get(i)).equals(o.entryList.get(i))) {
                return false;
            }
        }
        if (entryCount != size) {
            return overflowEntries.equals(o.overflowEntries);
        }
        return true;
    }

    @Override
    public final Object get(Object key) {
        Comparable comparableKey = (Comparable) key;
        int pos = binarySearch(comparableKey);
        if (pos >= 0) {
            return ((SortedMapEntry) entryList.get(pos)).value;
        }
        return overflowEntries.get(comparableKey);
    }

    @Override
    public final int hashCode() {
        // Adds the list entries' hashes to the overflow map's hashCode, which for a TreeMap is
        // itself the sum of its entry hashes.
        int total = 0;
        int entryCount = entryList.size();
        for (int i = ZERO; i < entryCount; i++) {
            total += ((SortedMapEntry) entryList.get(i)).hashCode();
        }
        if (overflowEntries.size() > 0) {
            total += overflowEntries.hashCode();
        }
        return total;
    }


    @Override
    public final Object put(Object key, Object value) {
        return putEntry((Comparable) key, value);
    }

    @Override
    public final Object remove(Object key) {
        throwIfImmutable();
        Comparable comparableKey = (Comparable) key;
        int pos = binarySearch(comparableKey);
        if (pos >= 0) {
            return removeEntryAt(pos);
        }

        // An empty overflow cannot hold the key, so null is returned without touching it.
        if (overflowEntries.isEmpty()) {
            return null;
        }
        return overflowEntries.remove(comparableKey);


    }

    @Override
    public final int size() {
        return entryList.size() + overflowEntries.size();
    }

}
