/*
 * Holds two public fields that callers set directly; the six hooks are empty, so calling them in
 * any order has no effect.
 */
package unnamed;

/**
 * Stand-in for a component of the analytics SDK (which is not rebuilt): it knows the AppContext it
 * belongs to (b) and whether the app counted as freshly installed at the last reset (D). Its checks
 * and hooks (t, u, c, o, x, y) have nothing to do here.
 */
public class AnalyticsContext {
    public Object b;
    public boolean D;

    public void t() {
    }

    public void u() {
    }

    public void c() {
    }

    public void o() {
    }

    public void x() {
    }

    public void y() {
    }
}
