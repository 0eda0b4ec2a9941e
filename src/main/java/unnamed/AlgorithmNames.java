/*
 * Null-aware equality, and a name for an id.
 */
package unnamed;

public final class AlgorithmNames {
    public static boolean areEqual(Object a, Object b) {
        // Two nulls are equal; a null and a non-null value are not.
        return a == null ? b == null : a.equals(b);
    }

    /**
     * Names an algorithm by its numeric identifier.
     */
    public static String nameOf(int id) {
        // The name is just the decimal digits, so 7 gives "7".
        return Integer.toString(id);
    }
}
