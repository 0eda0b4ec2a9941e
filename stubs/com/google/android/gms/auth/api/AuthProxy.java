// Stand-in for Google Play services' AuthProxy: the name of the auth proxy API.
package com.google.android.gms.auth.api;

import unnamed.ClientSettings;

public final class AuthProxy {
    public static final ClientSettings API = new ClientSettings("Auth.PROXY_API");
}
