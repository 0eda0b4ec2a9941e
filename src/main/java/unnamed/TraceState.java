/*
 * One shared AtomicReference holds the current span; the private constructor stops instances.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/** The trace span that is open now, if any. */
public final class TraceState {
    public static final AtomicReference current = new AtomicReference();

    private TraceState() {
    }
}
