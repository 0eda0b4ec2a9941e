/*
 * The base policy: getBuffer always allocates exactly size bytes and putBuffer discards what it
 * gets, leaving any reuse to subclasses.
 */
package unnamed;

/**
 * A pool of buffers shared process-wide through GlobalHolder.instance.
 */
public class BufferPool {
    /** A buffer of at least size bytes; this base pool keeps none, so it is always new. */
    public byte[] getBuffer(int size) {
        return new byte[size];
    }

    /** Hands a buffer back for reuse; this base pool keeps none. */
    public void putBuffer(byte[] data) {
    }
}
