/*
 * Keeps skipping until n bytes are passed or the stream ends, because one underlying skip may
 * cover less than was asked.
 */
package unnamed;

/** A network stream whose skip goes on until it really skipped (slow networks). */
public final class WrappedStream extends java.io.FilterInputStream {
    public WrappedStream(java.io.InputStream in) {
        super(in);
    }

    @Override
    public long skip(long n) throws java.io.IOException {
        long total = 0;
        while (total < n) {
            long skipped = in.skip(n - total);
            // A zero skip cannot tell a stall from the end, so one byte is read: -1 stops the loop
            // early, and any other value counts as one skipped.
            if (skipped == 0) {
                if (read() < 0) break;
                skipped = 1;
            }
            total += skipped;
        }
        return total;
    }
}
