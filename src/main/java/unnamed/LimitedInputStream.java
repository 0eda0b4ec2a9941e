/*
 * Wraps a RewindableInputStream so that, after mark(n), at most n bytes can be read or skipped
 * until reset(). limit holds the remaining budget. Each read or skip first passes its request size
 * through clampToLimit and then subtracts what was actually consumed. reset() clears the budget,
 * leaving reads unbounded until the next mark.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;

public final class LimitedInputStream extends FilterInputStream {
    // Integer.MIN_VALUE means no mark is set and reads are not limited.
    public int limit = Integer.MIN_VALUE;

    public LimitedInputStream(RewindableInputStream is) {
        super(is);
    }

    /**
     * Returns -1 when the budget is used up, n as is when no mark is set, and otherwise the
     * smaller of the two. With limit 5 and n 8, it gives 5.
     */
    public final long clampToLimit(long n) {
        final int limit = this.limit;
        if (limit == 0)
            return -1;
        if (limit == Integer.MIN_VALUE)
            return n;

        return n > limit ? limit : n;
    }

    @Override
    public final int available() throws IOException {
        final int limit = this.limit;

        if (limit == Integer.MIN_VALUE)
            return super.available();

        return Math.min(limit, super.available());
    }

    public final void consume(long read) {
        final int limit = this.limit;

        // A -1 end-of-stream result leaves the budget unchanged. With limit 5 and 3 bytes read,
        // limit becomes 2.
        if (limit != Integer.MIN_VALUE && read != -1)
            this.limit = (int) (limit - read);
    }

    @Override public final synchronized void mark(int readlimit) {
        super.mark(readlimit);
        this.limit = readlimit;
    }

    @Override public final int read() throws IOException {
        if (clampToLimit(1) == -1)
            return -1;

        final int res = super.read();
        consume(1);

        return res;
    }

    @Override public final synchronized void reset() throws IOException {
        super.reset();

        this.limit = Integer.MIN_VALUE;
    }

    @Override public final long skip(long byteCount) throws IOException {
        byteCount = clampToLimit(byteCount);
        // With the budget used up, skip reports 0 bytes skipped rather than -1.
        if (byteCount == -1)
            return 0;

        byteCount = super.skip(byteCount);
        consume(byteCount);

        return byteCount;
    }

    @Override public final int read(byte[] buffer, int offset, int length) throws IOException {
        length = (int) clampToLimit(length);
        if (length == -1)
            return -1;

        final int r = super.read(buffer, offset, length);
        consume(r);

        return r;
    }

}
