// Stand-in for Google Play services' ProxyResponse: the Play services status code of a response.
package com.google.android.gms.auth.api.proxy;

public class ProxyResponse {
    public final int googlePlayServicesStatusCode;

    public ProxyResponse(int googlePlayServicesStatusCode) {
        this.googlePlayServicesStatusCode = googlePlayServicesStatusCode;
    }
}
