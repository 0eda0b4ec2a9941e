/*
 * Copies a builder's url, method, body and headers into a request; headers go into a new
 * LinkedHashMap, so their order is kept and later builder edits don't show.
 */
package unnamed;

import java.util.LinkedHashMap;

/** One request of the chat HTTP client. */
public final class ChatHttpRequest {
    public String url;
    public String method;
    public RequestBody body;
    public final LinkedHashMap<String, String> headers;

    public ChatHttpRequest(RequestBuilder builder) {
        this.url = builder.url;
        this.method = builder.method;
        this.body = builder.body;
        this.headers = new LinkedHashMap<>(builder.headers);
    }
}
