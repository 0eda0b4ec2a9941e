/*
 * Locale.US keeps the digits ASCII under any device locale, and the names change every
 * millisecond.
 */
package unnamed;

public final class FileNames {
    /** prefix + yyyyMMdd_HHmmssSSS */
    public static String withTimestamp(String prefix) {
        return prefix + new java.text.SimpleDateFormat("yyyyMMdd_HHmmssSSS", java.util.Locale.US).format(new java.util.Date());
    }
}
