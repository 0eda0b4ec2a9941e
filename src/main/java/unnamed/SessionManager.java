/*
 * Exposes two public fields, r and q, that start null and are left for callers to assign.
 */
package unnamed;

/** Stand-in for the analytics SDK's session manager: its session state (r) and a component (q). */
public class SessionManager extends AnalyticsContext {
    public AnalyticsSessionState r;
    public AnalyticsContext q;
}
