/*
 * Reads the name or value at one index of the parallel lists in HttpHeaders; an out-of-range index
 * throws.
 */
package unnamed;

public final class HeaderUtil {
    public static String name(HttpHeaders headers, int index) {
        return headers.names.get(index);
    }

    public static String value(HttpHeaders headers, int index) {
        return headers.values.get(index);
    }
}
