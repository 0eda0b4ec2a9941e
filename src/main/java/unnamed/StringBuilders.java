/*
 * Helpers that append to a caller's builder, or start a new one, and return the text.
 */
package unnamed;

/** Small string-building helpers. */
public final class StringBuilders {
    /** The builder's text followed by the two strings. */
    public static String concat(StringBuilder sb, String a, String b) {
        // Changes the passed builder: one already holding "x" gives "xab" for a and b.
        return sb.append(a).append(b).toString();
    }

    public static String appendAndBuild(StringBuilder sb, String a, String b) {
        return concat(sb, a, b);
    }

    /** A new builder holding the three strings. */
    public static StringBuilder newBuilder(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c);
    }
}
