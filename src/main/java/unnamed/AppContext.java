/*
 * A mutable holder of analytics components that callers wire in through public fields. f, p, m and
 * n are plain getters. The static j, k and l throw IllegalStateException for a null component, so
 * a caller fails at once instead of on first use.
 */
package unnamed;

/**
 * Stand-in for the analytics SDK's central object (the SDK is not rebuilt): it holds the settings
 * (p), log (q), session manager (s), clock (v), configuration (d_2), task runner and two further
 * components. j, k and l refuse a component that was not created.
 */
public class AppContext {
    public AppSettings p;
    public LogHolder q;
    public SessionManager s;
    public Object v;
    public AnalyticsConfig d_2;
    public TaskRunner taskRunner;
    public AnalyticsContext identity;
    public AnalyticsContext storage;
    /**
     * Defaults to false, so f reports collection as disabled until a caller sets it.
     */
    public boolean enabled;

    public static void j(AppSettings component) {
        check(component);
    }

    public static void k(SessionManager component) {
        check(component);
    }

    public static void l(LogHolder component) {
        check(component);
    }

    /**
     * The three typed checks share this null test; the overloads differ only in parameter type.
     */
    private static void check(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    /** Whether analytics collection is enabled. */
    public boolean f() {
        return enabled;
    }

    public AnalyticsContext p() {
        return identity;
    }

    public AnalyticsContext m() {
        return storage;
    }

    public TaskRunner n() {
        return taskRunner;
    }
}
