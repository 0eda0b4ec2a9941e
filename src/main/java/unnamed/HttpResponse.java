/*
 * successful is fixed at construction and is true only for codes 200 to 299, so 204 counts and 304
 * does not.
 */
package unnamed;

import java.io.Closeable;

/** A response of the chat HTTP client; close it to release the connection. */
public final class HttpResponse implements Closeable {
    public final ChatHttpRequest request;
    public final int code;
    public final String message;
    public final boolean successful;
    public final HttpHeaders headers;
    public final ResponseBody body;

    public HttpResponse(ChatHttpRequest request, int code, String message, HttpHeaders headers, ResponseBody body) {
        this.request = request;
        this.code = code;
        this.message = message;
        this.successful = code >= 200 && code < 300;
        this.headers = headers;
        this.body = body;
    }

    @Override
    public final void close() {
        // Closing releases only the body, which holds the connection's stream.
        body.close();
    }
}
