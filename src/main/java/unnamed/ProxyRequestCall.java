/*
 * A queued call for the auth proxy API that never sends its request: doExecute sets a failed
 * result at once, built from a new Status.
 */
package unnamed;

import com.google.android.gms.auth.api.AuthProxy;
import com.google.android.gms.auth.api.proxy.ProxyRequest;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.a;

/**
 * A queued proxy request. No proxy service runs on this host, so it ends with status 17 (API
 * unavailable).
 */
public final class ProxyRequestCall extends a {
    public final ProxyRequest request;

    public ProxyRequestCall(ApiClient client, ProxyRequest request) {
        super(AuthProxy.API, client);
        this.request = request;
    }

    @Override
    public ApiResult createFailedResult(Status status) {
        // The Status itself serves as the result object, so callers read the failure directly from
        // it.
        return status;
    }

    @Override
    public void doExecute(ApiConnection client) {
        // The ApiConnection is ignored, and every execution ends the same way with code 17.
        setResult(createFailedResult(new Status(17, "API_UNAVAILABLE", null, null)));
    }
}
