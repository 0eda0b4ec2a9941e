/*
 * Builds error text by joining a prefix, an int and a suffix; a null prefix or suffix prints as
 * null.
 */
package unnamed;

/**
 * Builds error messages.
 */
public final class Messages {
    /** Puts value between prefix and suffix, e.g. format(-1, "count ", " too low") gives "count -1 too low". */
    public static String format(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
