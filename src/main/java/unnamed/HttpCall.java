/*
 * Runs one request over HttpURLConnection, either blocking in execute or on the client's shared
 * dispatcher through enqueue. execute passes the request through the client's interceptors,
 * applies the client's timeouts and redirect setting and writes any body. It then reads the status
 * and headers into an HttpResponse whose body stream stays open. The volatile canceled flag and
 * connection let cancel, called from another thread, stop the exchange.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

/** One request/response exchange of {@link ChatHttpClient}, run over HttpURLConnection. */
public final class HttpCall {
    public final ChatHttpClient client;
    public final ChatHttpRequest request;
    public volatile boolean canceled;
    public volatile HttpURLConnection connection;

    public HttpCall(ChatHttpClient client, ChatHttpRequest request) {
        this.client = client;
        this.request = request;
    }

    /** Sends the request and returns once the status line and headers arrived. */
    public final HttpResponse execute() throws IOException {
        // A call canceled before it starts fails at once, without opening a connection.
        if (canceled) throw new IOException("Canceled");
        ChatHttpRequest req = request;
        // Each interceptor receives the previous one's result, so their order matters; the final
        // request, not the original, is sent and attached to the response.
        for (ClientInterceptor interceptor : client.interceptors) {
            req = interceptor.intercept(req);
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(req.url).openConnection();
        connection = conn;
        conn.setConnectTimeout(client.connectTimeout);
        conn.setReadTimeout(client.readTimeout);
        conn.setInstanceFollowRedirects(client.followRedirects);
        conn.setRequestMethod(req.method);
        for (Map.Entry<String, String> header : req.headers.entrySet()) {
            conn.setRequestProperty(header.getKey(), header.getValue());
        }
        try {
            if (req.body != null) {
                conn.setDoOutput(true);
                if (req.body.contentType != null) {
                    conn.setRequestProperty("Content-Type", req.body.contentType.toString());
                }
                // Fixed-length streaming sends Content-Length up front without buffering the body,
                // and it must be set before the output stream is opened.
                conn.setFixedLengthStreamingMode(req.body.length);
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(req.body.bytes, 0, req.body.length);
                }
            }
            int code = conn.getResponseCode();
            HttpHeaders headers = new HttpHeaders();
            for (Map.Entry<String, List<String>> field : conn.getHeaderFields().entrySet()) {
                // HttpURLConnection reports the status line under a null key; skipping it leaves
                // only real fields, each value stored as its own entry.
                if (field.getKey() == null) continue;
                for (String value : field.getValue()) {
                    headers.names.add(field.getKey());
                    headers.values.add(value);
                }
            }
            // Codes of 400 and above carry their body in the error stream, which can be null; an
            // empty stream is used then, so the body always has a stream.
            InputStream stream = code >= 400 ? conn.getErrorStream() : conn.getInputStream();
            if (stream == null) stream = new ByteArrayInputStream(new byte[0]);
            String type = conn.getContentType();
            MediaType mediaType = null;
            if (type != null) {
                try {
                    mediaType = MediaTypes.parse(type);
                } catch (IllegalArgumentException ignored) {
                }
            }
            ResponseBody body = new ResponseBody(mediaType, conn.getContentLengthLong(), stream);
            return new HttpResponse(req, code, conn.getResponseMessage(), headers, body);
        } catch (IOException e) {
            // A failure closes the connection, and one caused by cancel is rethrown as
            // InterruptedIOException so it can be told apart from a network error.
            conn.disconnect();
            if (canceled) throw new InterruptedIOException("Canceled");
            throw e;
        }
    }

    /** Runs the call on the client's dispatcher and reports to the callback there. */
    public final void enqueue(HttpCallback callback) {
        // Only IOException reaches onFailure; onResponse runs outside the try, so an exception it
        // throws is not reported as a failure.
        ChatHttpClient.dispatcher.execute(() -> {
            HttpResponse response;
            try {
                response = execute();
            } catch (IOException e) {
                callback.onFailure(e);
                return;
            }
            callback.onResponse(this, response);
        });
    }

    public final void cancel() {
        // The flag is set before disconnecting, so the IOException that the disconnect causes
        // inside execute is reported as a cancel.
        canceled = true;
        HttpURLConnection conn = connection;
        if (conn != null) conn.disconnect();
    }
}
