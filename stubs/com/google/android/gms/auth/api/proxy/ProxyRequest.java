// Stand-in for Google Play services' ProxyRequest: a request handed to the auth proxy API.
package com.google.android.gms.auth.api.proxy;

public class ProxyRequest {
}
