/*
 * Streams input through a Decoder using a 4096-byte buffer split into handed-out, decoded and
 * undecoded regions. Each read first returns decoded bytes; when none remain it reads more input
 * and filters the undecoded run. For example, 100 bytes read with filter returning 96 leave 96
 * decoded and 4 pending.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a stream through a Decoder. The decoder may hold back the last few bytes it has seen until
 * more arrive; at the end of the input those are handed out as they are.
 */
public final class DecoderInputStream extends InputStream {
    public final InputStream in;
    public final Decoder decoder;
    private final byte[] buf = new byte[4096];
    /** Start of the bytes not yet handed out. */
    private int pos;
    /** Decoded bytes from pos on. */
    private int decoded;
    /** Bytes after the decoded ones, read but not decoded yet. */
    private int pending;
    private boolean endReached;

    public DecoderInputStream(InputStream in, Decoder decoder) {
        this.in = in;
        this.decoder = decoder;
    }

    @Override
    public int read() throws IOException {
        byte[] one = new byte[1];
        // Masking to 0–255 keeps byte 0xFF distinct from the -1 end marker.
        return read(one, 0, 1) == -1 ? -1 : one[0] & 0xff;
    }

    @Override
    public int read(byte[] out, int off, int len) throws IOException {
        if (len == 0) {
            return 0;
        }
        while (true) {
            int n = Math.min(decoded, len);
            if (n > 0) {
                System.arraycopy(buf, pos, out, off, n);
                pos += n;
                decoded -= n;
                return n;
            }
            if (endReached) {
                return -1;
            }
            // Only when no room is left after the pending bytes: these are moved to the front so
            // reading can go on.
            if (pos + pending == buf.length) {
                System.arraycopy(buf, pos, buf, 0, pending);
                pos = 0;
            }
            int read = in.read(buf, pos + pending, buf.length - pos - pending);
            if (read == -1) {
                endReached = true;
                // At end of input, the held-back tail is released unfiltered.
                decoded = pending;
                pending = 0;
            } else {
                pending += read;
                // The filter starts at pos, so already returned bytes are never refiltered.
                decoded = decoder.filter(pos, buf, pending);
                // Bytes the filter did not accept stay pending until more input arrives.
                pending -= decoded;
            }
        }
    }

    @Override
    public void close() throws IOException {
        in.close();
    }
}
