/*
 * Appends both parts to the given builder and returns its whole text; join does the same as
 * concat.
 */
package unnamed;

/** String building helpers: the builder gets both parts, in order. */
public final class StringHelper {
    public static String concat(StringBuilder sb, String first, String second) {
        return sb.append(first).append(second).toString();
    }

    public static String join(StringBuilder sb, String first, String second) {
        return concat(sb, first, second);
    }
}
