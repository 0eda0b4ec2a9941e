/*
 * Reads from a PushbackInputStream, counting bytes and stopping at limit. Every read overload goes
 * through read(byte[], int, int), which trims each request to the bytes left: with limit 10 and 8
 * already read, a request for 5 reads at most 2, and the next read returns -1.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;

public final class LimitedPushbackInputStream extends InputStream {
    public PushbackInputStream in;
    public long bytesRead;
    // -1 means no limit
    public long limit;
    public byte[] singleByteBuffer;

    @Override
    public final void close() throws IOException {
        this.in.close();
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        long limit = this.limit;
        if (limit != -1L) {
            long bytesRead = this.bytesRead;
            if (bytesRead >= limit) {
                return -1;
            }

            long remaining = limit - bytesRead;
            if (length > remaining) {
                length = (int) remaining;
            }
        }

        int read = this.in.read(buffer, offset, length);
        // Only positive counts are added, so -1 at end of stream leaves bytesRead unchanged.
        if (read > 0) {
            this.bytesRead += (long) read;
        }

        return read;
    }

    @Override
    public final int read(byte[] buffer) throws IOException {
        return this.read(buffer, 0, buffer.length);
    }

    @Override
    public final int read() throws IOException {
        byte[] buffer = this.singleByteBuffer;
        if (this.read(buffer, 0, buffer.length) == -1) {
            return -1;
        }
        // Masking keeps a byte of 0xFF as 255 instead of -1, which callers would read as end of
        // stream.
        return buffer[0] & 0xFF;
    }
}
