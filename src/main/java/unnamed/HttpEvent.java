/*
 * HttpRequest posts it with type 1 for a parsed reply and 2 for any failure.
 */
package unnamed;

import org.json.JSONObject;

/** The reply event every request posts on the event bus; see {@link EventMessage}. */
public class HttpEvent extends NetResponse {
    public int type;

    public HttpEvent(int type, String action, JSONObject json) {
        super(type, action, json);
        this.type = type;
    }
}
