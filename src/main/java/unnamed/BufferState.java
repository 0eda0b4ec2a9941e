/*
 * Adds public offset and length counters, both starting at 0, to a BaseBuffer built with 2.
 */
package unnamed;

public final class BufferState extends BaseBuffer {
    public int offset = 0;
    public int length = 0;

    public BufferState() {
        super(2);
    }

}
