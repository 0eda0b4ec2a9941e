/*
 * Callback for a failed request, receiving the redirect URI, status code, error, response body and
 * headers.
 */
package unnamed;

import java.util.Map;

public interface FailureCallback {
  void onFailure(
      String redirectUri, int statusCode, Throwable error, byte[] responseBody, Map headers);
}
