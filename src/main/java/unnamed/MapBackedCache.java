/*
 * Cache whose lookups go to a HashMap. Removal runs the base class removal first, then drops the
 * key from the map.
 */
package unnamed;

import java.util.HashMap;

public class MapBackedCache extends CacheBase {

    public final HashMap cache = new HashMap<>();

    @Override
    public final CacheEntry getEntry(Object key) {
        return (CacheEntry) this.cache.get(key);
    }

    @Override
    public final Object removeEntry(Object key) {
        Object entry = super.removeEntry(key);
        this.cache.remove(key);
        return entry;
    }
}
