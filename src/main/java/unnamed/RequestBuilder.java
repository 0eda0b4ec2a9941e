package unnamed;

import java.util.LinkedHashMap;

/** Collects the parts of a request for {@link ChatHttpRequest}. */
public final class RequestBuilder {
    public String url;
    public String method = "GET";
    public RequestBody body;
    public final LinkedHashMap<String, String> headers = new LinkedHashMap<>();

    public final RequestBuilder url(String url) {
        this.url = url;
        return this;
    }

    public final RequestBuilder method(String method, RequestBody body) {
        this.method = method;
        this.body = body;
        return this;
    }
}
