/*
 * A ByteArrayEntity over the given bytes with the content type application/octet-stream; it also
 * keeps the handler and request it was built for.
 */
package unnamed;

import org.apache.http.entity.ByteArrayEntity;

/** A POST body sent as the given bytes (an uploaded image). */
public final class RawBodyEntity extends ByteArrayEntity {
    public final HttpRequestHandler handler;
    public final HttpRequest request;

    public RawBodyEntity(HttpRequestHandler handler, byte[] bytes, HttpRequest request) {
        super(bytes);
        this.handler = handler;
        this.request = request;
        setContentType("application/octet-stream");
    }
}
