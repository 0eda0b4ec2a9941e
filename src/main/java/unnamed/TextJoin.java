/*
 * Concatenates the parts in order, null as "null": join("a", 1, null) gives "a1null".
 */
package unnamed;

public final class TextJoin {
    public static String join(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) sb.append(part);
        return sb.toString();
    }
}
