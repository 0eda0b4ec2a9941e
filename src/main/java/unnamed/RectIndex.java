/*
 * Maps a one-bit type mask to its bit position, so 8 gives 3 and 512 gives 9.
 */
package unnamed;

/** The slot (0 to 9) of a single inset type bit. */
public final class RectIndex {
    private RectIndex() {
    }

    public static int indexOf(int type) {
        // Zero, two or more set bits, and values from 1024 upward are rejected.
        if (Integer.bitCount(type) != 1 || type > 512) {
            throw new IllegalArgumentException("type needs to be >= FIRST and <= LAST, type=" + type);
        }
        return Integer.numberOfTrailingZeros(type);
    }
}
