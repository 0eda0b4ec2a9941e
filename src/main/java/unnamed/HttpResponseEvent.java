/*
 * Stores what EventMessage receives again under its own fields, with the api path kept as url.
 */
package unnamed;

import org.json.JSONObject;

/** A server reply under the names url/json; see {@link EventMessage}. */
public class HttpResponseEvent extends EventMessage {
    public String url;
    public JSONObject json;

    public HttpResponseEvent(int status, String api, JSONObject json) {
        super(status, api, json);
        this.url = api;
        this.json = json;
    }
}
