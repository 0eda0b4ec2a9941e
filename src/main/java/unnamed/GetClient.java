/*
 * A DefaultHttpClient subclass whose only addition is a constructor taking the connection
 * parameters.
 */
package unnamed;

import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpParams;

/** The HTTP client for GET requests, with the given connection parameters. */
public final class GetClient extends DefaultHttpClient {
    public GetClient(HttpParams params) {
        super(params);
    }
}
