/*
 * Builds requests to the local event-stream server at the port its listener task chose.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The in-app event-stream server that plays local story cards (assets pchat/ins/<name>); each
 * connection is served by DispatchTask kind 15. It listens on a free loopback port.
 */
public final class SseServer {
    public static volatile boolean isRunning;
    /**
     * volatile because the listener task writes these while other threads read them.
     */
    public static volatile int port;

    /** The request for a local story card; the key matches the one DispatchTask 15 reads. */
    public static ChatHttpRequest createCardRequest(String cardName) {
        JSONObject json = new JSONObject();
        try {
            json.put("", cardName);
            json.put("slow", false);
        } catch (JSONException e) {
            // JSON errors become an unchecked IllegalStateException.
            throw new IllegalStateException(e);
        }
        RequestBuilder builder = new RequestBuilder();
        // port is 0 until a listener task binds, so requests built before then target port 0.
        builder.url("http://127.0.0.1:" + port + "/");
        builder.method("POST", CommonUtils.createRequestBody(json.toString(), MediaTypes.parse("application/json; charset=utf-8")));
        return new ChatHttpRequest(builder);
    }
}
