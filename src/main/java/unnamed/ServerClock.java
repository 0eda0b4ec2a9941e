/*
 * Shifts local time by a stored offset once known is set.
 */
package unnamed;

/**
 * The server's time, once a response told it; 0 until then.
 */
public final class ServerClock {
    public static long offset;
    public static boolean known;

    public static long currentTime() {
        // With offset 5000 and local time 1,000,000 ms this returns 1,005,000; while known is
        // false it returns 0.
        return known ? System.currentTimeMillis() + offset : 0L;
    }
}
