/*
 * Single-method interface that turns an image uri string into an InputStream.
 */
package unnamed;

/** Opens the stream of an image uri. */
public interface StreamOpener {
    java.io.InputStream openStream(String uri);
}
