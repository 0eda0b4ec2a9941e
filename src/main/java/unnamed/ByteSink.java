/*
 * Queues bytes in one array: writes append at size, and readBytes takes from the front and shifts
 * the rest down.
 */
package unnamed;

import java.io.EOFException;
import java.util.Arrays;

/**
 * A growable byte buffer: bytes are written at the end and read from the front.
 */
public final class ByteSink {
    public byte[] data = new byte[64];
    public int size;

    public void writeByte(int b) {
        if (this.size == this.data.length) {
            // Doubles when full: the 65th byte grows 64 slots to 128.
            this.data = Arrays.copyOf(this.data, this.size * 2);
        }
        this.data[this.size++] = (byte) b;
    }

    public void write(ByteSeq bytes) {
        for (int i = 0; i < bytes.size(); i++) {
            writeByte(bytes.getByte(i));
        }
    }

    public ByteSeq readBytes(long count) throws EOFException {
        if (count > this.size) {
            throw new EOFException();
        }
        int n = (int) count;
        ByteSeq out = new ByteSeq(Arrays.copyOf(this.data, n));
        // Moves the unread bytes to index 0, so each read costs time in proportion to what
        // remains.
        System.arraycopy(this.data, n, this.data, 0, this.size - n);
        this.size -= n;
        return out;
    }
}
