/*
 * Lends buffers of a requested size and takes them back.
 */
package unnamed;

/** Supplies byte buffers for a buffered stream. */
public interface ByteSource {
    byte[] getBuffer(int size);

    void putBuffer(byte[] buffer);
}
