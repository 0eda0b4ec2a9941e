/*
 * Case-aware string comparisons; out-of-range offsets or lengths make regionMatches return false
 * instead of throwing.
 */
package unnamed;

/**
 * String comparisons that may ignore case.
 */
public class StringsBase {
    /** Whether len chars of a from aOffset match those of b from bOffset. */
    public static boolean stringRegionMatches(String a, int aOffset, String b, int bOffset, int len, boolean ignoreCase) {
        return ignoreCase ? a.regionMatches(true, aOffset, b, bOffset, len) : a.regionMatches(aOffset, b, bOffset, len);
    }

    public static boolean startsWith(String str, String prefix, boolean ignoreCase) {
        // With ignoreCase, the whole prefix must match from index 0, so a prefix longer than str
        // gives false.
        return ignoreCase ? str.regionMatches(true, 0, prefix, 0, prefix.length()) : str.startsWith(prefix);
    }
}
