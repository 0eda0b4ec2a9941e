/*
 * A POST to a named api on a given host and port. It also has a constructor with no server, and
 * static helpers for the bodies of payment packets.
 */
package unnamed;

/** A POST to one api of the server. */
public class ApiRequest extends PostRequest {
    public ApiRequest(String host, int port, String basePath, String api, int requestCode) {
        super(host, port, basePath, api, requestCode);
    }

    /** For the payment SDK's request packets (CashierRequest), which name no server of their own. */
    public ApiRequest() {
        // Every server field is left null or zero.
        super(null, 0, null, null, 0);
    }

    /** The JSON body of a payment request packet; a plain request has none. */
    public org.json.JSONObject getCashierMainJson() throws org.json.JSONException {
        // Returns null here, so callers must treat null as having no body.
        return null;
    }

    /** A packet body naming the service type and method it calls. */
    public static org.json.JSONObject buildJson(String type, String method) throws org.json.JSONException {
        // buildJson("user", "login") gives {"type":"user","method":"login"}; a null argument
        // leaves that key out, because JSONObject.put with null removes the name.
        org.json.JSONObject json = new org.json.JSONObject();
        json.put("type", type);
        json.put("method", method);
        return json;
    }
}
