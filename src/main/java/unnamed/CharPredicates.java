/*
 * Widens Java's whitespace test to also cover Unicode space separators.
 */
package unnamed;

/**
 * Char tests.
 */
public final class CharPredicates {
    /** Java whitespace or a Unicode space char (such as the no-break space). */
    public static boolean isWhitespace(char c) {
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }
}
