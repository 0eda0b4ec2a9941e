/*
 * A fixed-size row over a BitSet whose searches never return a position past size.
 */
package unnamed;

/** One row of a barcode image as bits (set = dark). */
public final class BitRow {
    public final int size;
    private final java.util.BitSet bits;

    public BitRow(int size) {
        this.size = size;
        this.bits = new java.util.BitSet(size);
    }

    public boolean get(int i) {
        return bits.get(i);
    }

    public void set(int i) {
        bits.set(i);
    }

    /** The first set bit at or after from, or size if none. */
    public int nextSetBit(int from) {
        // BitSet returns -1 when no set bit follows: with size 8 and only bit 3 set, nextSetBit(4)
        // gives 8.
        int i = from >= size ? -1 : bits.nextSetBit(from);
        return i < 0 || i >= size ? size : i;
    }

    /** The first unset bit at or after from, or size if none. */
    public int nextUnsetBit(int from) {
        // nextClearBit never fails but can pass size: with all 8 bits set, nextUnsetBit(2) gets 8
        // and returns 8.
        return from >= size ? size : Math.min(size, bits.nextClearBit(from));
    }
}
