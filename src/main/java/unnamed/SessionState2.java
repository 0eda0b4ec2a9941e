package unnamed;

/** The times a session was last reset (a, b, from SystemClock.elapsedRealtime) and its components. */
public class SessionState2 {
    public long a;
    public long b;
    public AnalyticsContext c;
    public AnalyticsContext d;
}
