/*
 * Whole seconds by integer division, truncated toward zero: 1999 gives "1", -1500 gives "-1".
 */
package unnamed;

public final class TimeFormat {
    public static String toSecondsString(long millis) {
        return String.valueOf(millis / 1000L);
    }
}
