/*
 * Routes Google Play services proxy responses and failures to a target chosen by kind. For kind 0,
 * a response becomes a Status built from its Play services status code and goes to a TaskSource.
 * Kind 2 wraps the response for a ProxyRequestCall. Kind 1 handles failures itself: it delivers
 * Status.p when a message is present and status 3006 when none is. Every other case defers to the
 * base class.
 */
package unnamed;

import com.google.android.gms.auth.api.proxy.ProxyResponse;
import com.google.android.gms.common.api.Status;

public final class ProxyResponseCallback extends ProxyCallbackBase {
  public ProxyResponseCallback(Object resultHolder, int kind) { super(); this.kind = kind; this.target = resultHolder; }
  public final int kind;
  public final Object target;
  @Override public void onResponse(ProxyResponse response) {
    switch (kind) {
      case 0: ProxyHelper.deliverResult(new Status(response.googlePlayServicesStatusCode, null, null, null), response, (TaskSource) target); return;
      default: super.onResponse(response); return;
      case 2: ((ProxyRequestCall)target).setResult(new ProxyResponseResult(response)); return;
    }
  }

  @Override public void onFailure(String errorMessage) {
    switch (kind) {
      case 0: super.onFailure(errorMessage); return;
      case 1: { String message = errorMessage; TaskSource callback = (TaskSource) target; ProxyHelper.deliverResult(message != null ? Status.p : new Status(3006, null, null, null), errorMessage, callback);return; }
      default: { super.onFailure(errorMessage); return; }
    }
  }
}
