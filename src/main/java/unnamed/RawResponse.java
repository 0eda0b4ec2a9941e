/*
 * Implementations return a stream over the body or throw IOException.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * A response body that can be opened as a stream.
 */
public interface RawResponse {
    InputStream open() throws IOException;
}
