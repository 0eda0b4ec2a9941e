package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

// Access-ordered cache that evicts the least recently used entries once the total size exceeds maxSize
public class SizeBoundedCache {
    public final LinkedHashMap map;
    public final long maxSize;
    /**
     * Sum of sizeOf for the stored values, compared against maxSize.
     */
    public long size;

    public SizeBoundedCache(long maxSize) {
        // Access order (true) keeps the least recently used entry first, which trimToSize relies
        // on. 100 and 0.75 are the initial capacity and load factor.
        this.map = new LinkedHashMap(100, 0.75F, true);
        this.maxSize = maxSize;
    }

    public final synchronized Object get(Object obj) {
        // In access order this lookup also marks the entry as most recently used.
        TaggedValue t = (TaggedValue)this.map.get(obj);
        return t != null ? t.value : null;
    }

    /**
     * One per value makes maxSize an entry count. Override it to measure in other units.
     */
    public int sizeOf(Object obj) {
        return 1;
    }

    // Called for values that are evicted, replaced, or too large to be cached
    public void entryRemoved(Object key, Object value) {
    }

    // Caches value under key and returns the previous value, if any
    public final synchronized Object put(Object key, Object value) {
        Object ret = null;
        int size = this.sizeOf(value);
        // A value whose size alone reaches maxSize is only reported and never stored. With maxSize
        // 10, a size-10 value is rejected.
        if ( (long)size >= this.maxSize ) {
            this.entryRemoved(key, value);
        } else {
            // Add this value's size to the total
            if (value != null) {
                this.size += (long)size;
            }
            // The size is stored with the value so that replacement and eviction subtract exactly
            // what was added.
            TaggedValue tv = (TaggedValue) this.map.put(key, value == null ? (Object) null : new TaggedValue(value, size));
            // If there was already one
            if (tv != null) {
                // Subtract the replaced value's size
                this.size -= (long) tv.index;

                // Report the replaced value unless it equals the new one
                if ( !(tv.value).equals(value) ) {
                    this.entryRemoved(key, tv.value);
                }
            }

            // Evict entries until we are back within maxSize
            trimToSize(this.maxSize);
            // ret is the old value if there was one
            ret = (tv != null ? tv.value : ret);
        }
        return ret;
    }

    public final synchronized void trimToSize(long maxSize) {
        while (this.size > maxSize) {
            // The first entry is the least recently used one
            Iterator iterator = this.map.entrySet().iterator();
            Map.Entry entry = (Map.Entry) iterator.next();
            TaggedValue value = (TaggedValue) entry.getValue();

            // Subtract size of TaggedValue
            this.size -= (long) value.index;

            Object key = entry.getKey();
            iterator.remove();
            this.entryRemoved(key, value.value);
        }
    }
}
