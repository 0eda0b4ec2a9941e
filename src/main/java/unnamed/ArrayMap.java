/*
 * Lookups scan the used slots one by one, so their cost grows with size, holes included. removeAt
 * leaves a hole instead of shifting, so the other entries keep their indexes and their insertion
 * order. clear and isEmpty work from count and the slot arrays, and never shrink the arrays.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Objects;

/**
 * A map kept in insertion order in parallel arrays. Slots 0 to size-1 are in use; a removed
 * slot keeps hashes[i] = -1. count is the number of live entries, and modCount grows with
 * every change so iterators can notice changes made behind them.
 */
public class ArrayMap {
    public Object[] keys = new Object[0];
    public Object[] values = new Object[0];
    public int[] hashes = new int[0];
    public int size;
    public int count;
    public int modCount;
    /**
     * When set, ensureMutable throws UnsupportedOperationException; clear calls it before changing
     * anything.
     */
    public boolean readOnly;

    public final void ensureMutable() {
        if (this.readOnly) {
            throw new UnsupportedOperationException();
        }
    }

    /** The slot of key, or -1. */
    public final int findKey(Object key) {
        for (int i = 0; i < this.size; i++) {
            // A hole's key is null, so the hashes test stops a lookup for null from matching a
            // removed slot.
            if (this.hashes[i] >= 0 && Objects.equals(this.keys[i], key)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Expects a live slot, such as one findKey returned; size is left alone, so the slot stays a
     * hole up to the end of the used range.
     */
    public final void removeAt(int index) {
        this.keys[index] = null;
        this.values[index] = null;
        this.hashes[index] = -1;
        this.count--;
        this.modCount++;
    }

    public final void clear() {
        ensureMutable();
        // Nulls every used slot, so the arrays stop holding the old keys and values; the array
        // lengths stay the same.
        for (int i = 0; i < this.size; i++) {
            this.keys[i] = null;
            this.values[i] = null;
            this.hashes[i] = -1;
        }
        this.size = 0;
        this.count = 0;
        this.modCount++;
    }

    public final boolean isEmpty() {
        // Uses count, so a map whose used slots are all holes is empty even when size is not 0.
        return this.count == 0;
    }

    /** Whether every element is a Map.Entry whose key this map holds with an equal value. */
    public final boolean containsAllEntries(Collection entries) {
        // Against {a=1, b=2}, the entries [a=1] give true, [a=2] give false and an empty
        // collection gives true.
        for (Object element : entries) {
            if (!(element instanceof Map.Entry)) {
                return false;
            }
            Map.Entry entry = (Map.Entry) element;
            int index = findKey(entry.getKey());
            // Objects.equals lets a null value match an entry with a null value.
            if (index < 0 || !Objects.equals(this.values[index], entry.getValue())) {
                return false;
            }
        }
        return true;
    }
}
