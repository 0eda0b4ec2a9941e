/*
 * Declares one method that turns a uri string into an InputStream.
 */
package unnamed;

/** Opens the stream of an image uri. */
public interface Opener {
    java.io.InputStream openWrappedStream(String uri);
}
