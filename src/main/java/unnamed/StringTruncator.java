/*
 * Returns the first maxCharCount characters of str, clamped to its length, so truncate(10, "abc")
 * yields "abc"; a negative count reports an error and returns null.
 */
package unnamed;

public class StringTruncator extends StringHelpers {
    public static String truncate(int maxCharCount, String str) {
        if (maxCharCount < 0) {
            Errors.report(Messages.format(maxCharCount, "Requested character count ", " is less than zero."));
            return null;
        }
        int len = str.length();
        if (maxCharCount > len) {
            maxCharCount = len;
        }
        return str.substring(0, maxCharCount);
    }
}
