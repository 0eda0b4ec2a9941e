/*
 * Both callbacks throw UnsupportedOperationException by default, so a subclass must override every
 * outcome that can reach it.
 */
package unnamed;

import com.google.android.gms.auth.api.proxy.ProxyResponse;

/** Receives the outcome of a proxy request; a subclass handles the outcomes it expects. */
public abstract class ProxyCallbackBase {
    public void onResponse(ProxyResponse response) {
        throw new UnsupportedOperationException();
    }

    public void onFailure(String errorMessage) {
        throw new UnsupportedOperationException();
    }
}
