/*
 * Labels already-compressed bytes as a gzip entity without compressing anything itself, and
 * carries the handler and request it was built with.
 */
package unnamed;

import org.apache.http.entity.ByteArrayEntity;

/** A POST body of gzip-compressed bytes. */
public final class GzipBodyEntity extends ByteArrayEntity {
    public final HttpRequestHandler handler;
    public final HttpRequest request;

    public GzipBodyEntity(HttpRequestHandler handler, byte[] bytes, HttpRequest request) {
        super(bytes);
        this.handler = handler;
        this.request = request;
        setContentEncoding("gzip");
    }
}
