/*
 * Subclasses take a queued call and return the pending result that tracks it.
 */
package unnamed;

import com.google.android.gms.common.api.internal.a;

/**
 * A client of remote APIs: it runs each queued call once it is connected.
 * Stand-in: no Play services client runs here, so nothing in this build makes one.
 */
public abstract class ApiClient {
    public abstract PendingResultBase enqueue(a call);
}
