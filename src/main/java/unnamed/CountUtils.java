/*
 * Converts a nullable Long count to an int.
 */
package unnamed;

/** Number conversions for counts. */
public final class CountUtils {
    /** The count as an int; null counts as 0. */
    public static int toInt(Long value) {
        // intValue keeps only the low 32 bits: 4294967297L becomes 1.
        return value == null ? 0 : value.intValue();
    }
}
