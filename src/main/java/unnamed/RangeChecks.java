/*
 * Validates an offset and count against a size, throwing ArrayIndexOutOfBoundsException when the
 * range does not fit.
 */
package unnamed;

/** Checks that a range lies inside an array. */
public final class RangeChecks {
    private RangeChecks() {
    }

    public static void checkOffsetAndCount(long size, long offset, long count) {
        // (offset | count) < 0 catches either one being negative in a single compare; size 10,
        // offset 8, count 3 fails because 10 - 8 = 2 < 3.
        if ((offset | count) < 0 || offset > size || size - offset < count) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + count);
        }
    }
}
