/*
 * Keeps a size field in step with the map on every put, and reads entries by their position.
 */
package unnamed;

/** Option values by {@link OptionKey}, in insertion order, readable by index. */
public final class OptionValues extends FontLock {
    public int size;

    @Override
    public Object put(Object key, Object value) {
        Object old = super.put(key, value);
        // Updated after every put, including a replacement that leaves the count unchanged.
        size = super.size();
        return old;
    }

    public Object keyAt(int index) {
        // Copies every key on each call, so lookup takes linear time; an index out of range
        // throws.
        return new java.util.ArrayList<>(keySet()).get(index);
    }

    public Object valueAt(int index) {
        return new java.util.ArrayList<>(values()).get(index);
    }
}
