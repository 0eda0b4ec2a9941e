/*
 * Orders entries by key and compares with any Map.Entry by key and value.
 */
package unnamed;

import java.util.Map;

/**
 * An entry of the sorted list of a SmallSortedMap; setValue is refused once the map is frozen.
 */
public final class SortedMapEntry implements Map.Entry, Comparable {
    public final SmallSortedMap map;
    public final Comparable key;
    public Object value;

    public SortedMapEntry(SmallSortedMap map, Comparable key, Object value) {
        this.map = map;
        this.key = key;
        this.value = value;
    }

    @Override
    public Object getKey() {
        return this.key;
    }

    @Override
    public Object getValue() {
        return this.value;
    }

    @Override
    public Object setValue(Object newValue) {
        // The freeze check runs first, so a refused call leaves the old value in place.
        this.map.throwIfImmutable();
        Object old = this.value;
        this.value = newValue;
        return old;
    }

    @Override
    public int compareTo(Object other) {
        // Ordering uses only the key; passing anything but a SortedMapEntry throws
        // ClassCastException.
        return this.key.compareTo(((SortedMapEntry) other).key);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) other;
        return AlgorithmNames.areEqual(this.key, entry.getKey()) && AlgorithmNames.areEqual(this.value, entry.getValue());
    }

    @Override
    public int hashCode() {
        // Hashes as the XOR of the key and value hashes, with null counted as 0. This is the
        // Map.Entry rule, so an equal entry from another map type gets the same hash.
        return (this.key == null ? 0 : this.key.hashCode()) ^ (this.value == null ? 0 : this.value.hashCode());
    }

    @Override
    public String toString() {
        return this.key + "=" + this.value;
    }
}
