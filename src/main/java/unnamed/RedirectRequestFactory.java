/*
 * Builds a GET request for a response's Location header and copies the first Set-Cookie value into
 * a Cookie header. It returns null when the response has no Location header.
 */
package unnamed;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpRequestBase;

public class RedirectRequestFactory {
    public final HttpRequestBase buildRedirectRequest(final HttpResponse response) {
        if (response.containsHeader("Location")) {
            final String location = response.getFirstHeader("Location").getValue();
            HttpRequestBase request = new HttpGet(location);
            if (response.containsHeader("Set-Cookie")) {
                // Only the first Set-Cookie header is carried over, sent whole, including any
                // attributes it holds.
                request.addHeader("Cookie", response.getFirstHeader("Set-Cookie").getValue());
            }
            return request;
        }
        return null;
    }
}
