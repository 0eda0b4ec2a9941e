/*
 * A plain mutable holder; every field starts at zero or null until it is set.
 */
package unnamed;

/** The times a session was last reset (a, b, from SystemClock.elapsedRealtime) and its components. */
public class AnalyticsSessionState {
    public long a;
    public long b;
    public AnalyticsContext c;
    public AnalyticsContext d;
}
