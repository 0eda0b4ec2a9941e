/*
 * Implements ProxyApi by null-checking its arguments and enqueuing a call on the given client: a
 * BoundTask for AuthProxy.API for the header, or a ProxyRequestCall wrapping the request; the
 * enqueue result is returned.
 */
package unnamed;

import com.google.android.gms.auth.api.AuthProxy;
import com.google.android.gms.auth.api.proxy.ProxyApi;
import com.google.android.gms.auth.api.proxy.ProxyRequest;

public final class ProxyApiImpl implements ProxyApi {
  @Override
  public final PendingResultBase getSpatulaHeader(ApiClient apiClient) {
    NullChecks.checkNotNull(apiClient);
    return apiClient.enqueue(new BoundTask(AuthProxy.API, apiClient));
  }
  
  @Override
  public final PendingResultBase performProxyRequest(ApiClient apiClient, ProxyRequest request) {
    NullChecks.checkNotNull(apiClient);
    NullChecks.checkNotNull(request);
    return apiClient.enqueue(new ProxyRequestCall(apiClient, request));
  }
}
