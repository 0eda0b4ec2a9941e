/*
 * A BufferedInputStream with a 64 KiB starting buffer. It turns reset failures into unchecked
 * exceptions and lets the owner fix the mark limit at the current buffer size.
 */
package unnamed;

/** A buffered stream that can be rewound to its start (mark limit grows as it is read). */
public final class ReaderState extends java.io.BufferedInputStream {
    public final ByteSource buffers;

    public ReaderState(java.io.InputStream in, ByteSource buffers) {
        super(in, 65536);
        this.buffers = buffers;
    }

    /** Back to the start; a lost mark is an UncheckedIOException. */
    @Override
    public synchronized void reset() {
        try {
            super.reset();
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    /** Keeps the mark while the data read so far fits the buffer. */
    public synchronized void fixMarkLimit() {
        // With marklimit equal to buf.length, reading past the buffer can drop the mark, after
        // which reset throws UncheckedIOException.
        marklimit = buf.length;
    }
}
