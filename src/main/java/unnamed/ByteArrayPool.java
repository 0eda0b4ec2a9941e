/*
 * Recycles byte arrays of at least 32768 bytes, grouped by exact length. An access-ordered map
 * keeps up to 32 lengths, each mapped to a ReferenceRing. The ring's head index wraps with the
 * mask 0x1FF, so it addresses 512 slots. putBuffer stores a soft reference at the advanced head,
 * and getBuffer takes from the head and steps back, so the most recently returned array is handed
 * out first. The map lock covers only lookup and insertion, and each ring has its own lock.
 */
package unnamed;

import java.lang.ref.Reference;
import java.lang.ref.SoftReference;
import java.util.LinkedHashMap;
import java.util.Map;

public class ByteArrayPool
        extends BufferPool {
    public final LruMap buckets;

    public ByteArrayPool() {
        this.buckets = new LruMap();

        new LruMap();
    }

    @Override
    public final byte[] getBuffer(int size) {
        LruMap map = this.buckets;

        Object object = null;
        // Smaller requests bypass the pool: getBuffer(1000) always allocates, just as putBuffer
        // ignores arrays under 32768 bytes.
        if (size >= 32768) {
            ReferenceRing ring;
            synchronized (map) {
                ring = (ReferenceRing) map.get(Integer.valueOf(size));

            }
            if (ring != null) {
                // pop cached references until a live array turns up or the ring runs empty
                while (true) {
                    Object entry;
                    synchronized (ring) {
                        entry = ring.slots[ring.head];
                        ring.slots[ring.head] = null;
                        ring.head = ring.head - 1 & 0x1FF;

                    }
                    Reference reference = (Reference) entry;
                    // A null slot ends the search and a new array is allocated. A reference the
                    // collector has cleared is discarded and the next slot is tried.
                    if (reference != null) {
                        Object cached = reference.get();
                        if (cached == null)
                            continue;
                        object = cached;
                    }

                    break;
                }
            }
        }
        byte[] buffer = (byte[]) object;

        return (buffer != null) ? buffer : new byte[size];
    }

    @Override
    public final void putBuffer(byte[] data) {
        LruMap map = this.buckets;
        int length = data.length;
        if (length < 32768) {
            return;
        }
        ReferenceRing ring;
        synchronized (map) {
            ring = (ReferenceRing) map.get(Integer.valueOf(length));
            if (ring == null) {
                ring = new ReferenceRing();

                map.put(Integer.valueOf(length), ring);
            }
        }
        SoftReference<byte[]> softReference = new SoftReference<>(data);
        synchronized (ring) {
            // After 512 arrays of one length are stored without being taken, the head wraps and
            // the newest reference overwrites the oldest slot.
            ring.head = ring.head + 1 & 0x1FF;
            ring.slots[ring.head] = softReference;
        }
    }

    /** Drops cached buffers until at most size lengths stay cached; 0 empties the pool. */
    public final void evictToSize(int size) {
        synchronized (buckets) {
            java.util.Iterator it = buckets.keySet().iterator();
            while (buckets.size() > size && it.hasNext()) {
                it.next();
                it.remove();
            }
        }
    }

    public static class LruMap<K, V>
            extends LinkedHashMap<K, V> {
        public LruMap() {


            // Access order true makes every get refresh a length, so removeEldestEntry and
            // evictToSize drop the least recently used lengths first.
            super(64, 0.75F, true);
        }

        @Override
        public final boolean removeEldestEntry(Map.Entry<K, V> eldest) {
            return (size() > 32);
        }
    }
}
