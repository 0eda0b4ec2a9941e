/*
 * Reads from a byte stream: a 16-bit value, a single byte as a short, a skip, and filling a
 * buffer.
 */
package unnamed;

/** Reads big-endian values from a stream (image header parsing). */
public interface Reader16 {
    int readInt16() throws java.io.IOException;

    short readByte() throws java.io.IOException;

    long skip(long count) throws java.io.IOException;

    int readFully(int count, byte[] buffer) throws java.io.IOException;
}
