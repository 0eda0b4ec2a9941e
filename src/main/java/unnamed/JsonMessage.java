/*
 * Wraps a JSONObject payload with an integer status, built by two factories that each put a msg
 * entry into the object.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonMessage {
    public JSONObject json = null;
    public int status;

    public static JsonMessage newShowMessage(String msg) {
        JsonMessage jm = new JsonMessage();
        jm.status = 1;
        jm.json = new JSONObject();

        // This replaces the status set just above, so show messages carry status 25.
        jm.status = 25;
        try {
            jm.json.put("show", true);
            jm.json.put("msg", msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jm;
    }

    public static JsonMessage newMessage(String msg) {
        // Plain messages use status 2 and carry only the msg key, with no show flag.
        JsonMessage jm = new JsonMessage(2);
        jm.json = new JSONObject();

        try {
            jm.json.put("msg", msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jm;
    }

    public JsonMessage(int status) {
        json = new JSONObject();
        this.status = status;
    }

    /**
     * Leaves json null and status 0 until a caller sets them.
     */
    public JsonMessage() {}
}
