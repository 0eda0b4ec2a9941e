/*
 * Leaves the lookup to subclasses; removeEntry is built on getEntry.
 */
package unnamed;

/**
 * A cache whose subclasses say where an entry is kept; removing a key returns its value.
 */
public abstract class CacheBase {
    public abstract CacheEntry getEntry(Object key);

    /** Returns the value removed, or null when the key has no entry. */
    public Object removeEntry(Object key) {
        CacheEntry entry = getEntry(key);
        // A missing entry and an entry holding null both give null.
        return entry == null ? null : entry.value;
    }
}
