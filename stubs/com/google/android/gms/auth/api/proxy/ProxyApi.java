// Stand-in for Google Play services' ProxyApi: the two calls of the auth proxy API.
package com.google.android.gms.auth.api.proxy;

import unnamed.ApiClient;
import unnamed.PendingResultBase;

public interface ProxyApi {
    PendingResultBase getSpatulaHeader(ApiClient client);

    PendingResultBase performProxyRequest(ApiClient client, ProxyRequest request);
}
