/*
 * Single-method callback that delivers a JSON result object to the page.
 */
package unnamed;

/** Sends a result back to the page's JavaScript bridge. */
public interface JsCallback {
    void send(org.json.JSONObject result);
}
