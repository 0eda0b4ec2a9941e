package unnamed;

/** Bit tests on attribute bytes. */
public final class BitUtils {
    private BitUtils() {
    }

    /**
     * Bit 0 is the lowest; value 5 with bit 2 gives true.
     */
    public static boolean isBitSet(byte value, int bit) {
        return (value & (1 << bit)) != 0;
    }
}
