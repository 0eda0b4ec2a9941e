/*
 * Pairs a key with its value; neither reference can change after construction.
 */
package unnamed;

/**
 * One key and value of a CacheBase.
 */
public class CacheEntry {
    public final Object key;
    public final Object value;

    public CacheEntry(Object key, Object value) {
        this.key = key;
        this.value = value;
    }
}
