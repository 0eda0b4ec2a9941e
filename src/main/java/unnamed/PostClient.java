/*
 * A DefaultHttpClient built from the given HttpParams; it adds no behaviour of its own.
 */
package unnamed;

import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpParams;

/** The HTTP client for POST requests, with the given connection parameters. */
public final class PostClient extends DefaultHttpClient {
    public PostClient(HttpParams params) {
        super(params);
    }
}
