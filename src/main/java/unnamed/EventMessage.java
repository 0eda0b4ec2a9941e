/*
 * The fields are public and non-final, so receivers may change them; the constructor takes status
 * first, then api, then the JSON body, which is not checked for null.
 */
package unnamed;

import org.json.JSONObject;

/**
 * A server reply: api path, status (1 = the reply arrived and parsed, 2 = failed) and the JSON
 * body. The reply class, HttpEvent, extends every name the subscribers use for it
 * (EventMessage, HttpResponseEvent, ApiResponse, NetResponse), so each of them receives it.
 */
public class EventMessage {
    public String api;
    public int status;
    public JSONObject result;

    public EventMessage(int status, String api, JSONObject result) {
        this.status = status;
        this.api = api;
        this.result = result;
    }
}
