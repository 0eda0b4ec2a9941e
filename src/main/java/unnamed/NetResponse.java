/*
 * Adds nothing to ApiResponse and passes the status, API name and JSON straight through.
 */
package unnamed;

import org.json.JSONObject;

/** A server reply as the search manager reads it; see {@link EventMessage}. */
public class NetResponse extends ApiResponse {
    public NetResponse(int status, String api, JSONObject json) {
        super(status, api, json);
    }
}
