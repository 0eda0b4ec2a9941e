package unnamed;

import com.google.android.gms.common.api.internal.a;

/** A client of remote APIs: it runs each queued call once it is connected. */
public abstract class ApiClient {
    public abstract PendingResultBase enqueue(a call);
}
