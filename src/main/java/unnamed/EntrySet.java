/*
 * Presents the entries of an ArrayMap as a set that reads from and removes through that map, so
 * changes show up in the map at once. Adding entries is not supported, and removals call
 * ensureMutable on the map before touching it. The getClass calls on arguments only serve to throw
 * NullPointerException on null.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class EntrySet extends AbstractEntrySet {
    public final ArrayMap map;

    public EntrySet(ArrayMap entryMap) {
        this.map = entryMap;
    }

    /**
     * The entry is null-checked first, so a null argument gives NullPointerException instead of
     * UnsupportedOperationException.
     */
    @Override
    public final boolean add(Object obj) {

        ((Map.Entry) obj).getClass();
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection collection) {

        collection.getClass();
        throw new UnsupportedOperationException();
    }

    @Override
    public final int getSize() {
        // Size is read from the map's count field on each call.
        return this.map.count;
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean containsEntry(Map.Entry entry) {
        ArrayMap entryMap = this.map;
        entryMap.getClass();
        // An entry matches only when its key is present and the stored value equals the entry's
        // value under areEqual; a present key with another value gives false.
        int index = entryMap.findKey(entry.getKey());
        if (index < 0) {
            return false;
        }
        Object[] values = entryMap.values;
        values.getClass();
        return AlgorithmNames.areEqual(values[index], entry.getValue());
    }

    @Override
    public final boolean containsAll(Collection collection) {

        collection.getClass();
        return this.map.containsAllEntries(collection);
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final Iterator iterator() {

        ArrayMap entryMap = this.map;
        entryMap.getClass();
        return new MapIterator(entryMap, 0);
    }

    @Override
    public final boolean removeEntry(Map.Entry entry) {
        ArrayMap entryMap = this.map;
        entryMap.getClass();
        // ensureMutable runs before the lookup, so it applies even when no entry matches.
        entryMap.ensureMutable();
        int index = entryMap.findKey(entry.getKey());
        if (index < 0) {
            return false;
        }
        Object[] values = entryMap.values;
        values.getClass();
        if (!AlgorithmNames.areEqual(values[index], entry.getValue())) {
            return false;
        }
        // Removal goes by index and takes both key and value out of the map.
        entryMap.removeAt(index);
        return true;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        collection.getClass();
        // The map is made mutable before the inherited bulk operation changes it.
        this.map.ensureMutable();
        return super.removeAll(collection);
    }

    @Override
    public final boolean retainAll(Collection collection) {
        collection.getClass();
        this.map.ensureMutable();
        return super.retainAll(collection);
    }
}
