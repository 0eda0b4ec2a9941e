/*
 * After the superclass stores the values, the constructor copies the status into both state and
 * code, and the api into action.
 */
package unnamed;

import org.json.JSONObject;

/** A server reply under the names state/code/action; see {@link EventMessage}. */
public class ApiResponse extends HttpResponseEvent {
    public int state;
    public int code;
    public String action;

    public ApiResponse(int status, String api, JSONObject json) {
        super(status, api, json);
        this.state = status;
        this.code = status;
        this.action = api;
    }
}
