/*
 * Wraps a ProxyResponse as an ApiResult; the response is fixed at construction and is stored
 * without a null check.
 */
package unnamed;

import com.google.android.gms.auth.api.proxy.ProxyResponse;

/** The result of a proxy request: the response. */
public final class ProxyResponseResult implements ApiResult {
    public final ProxyResponse response;

    public ProxyResponseResult(ProxyResponse response) {
        this.response = response;
    }
}
