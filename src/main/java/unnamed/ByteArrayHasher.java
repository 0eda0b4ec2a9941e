/*
 * Static helpers for byte arrays and for opening a RawResponse's stream.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public final class ByteArrayHasher {
    public static InputStream openStream(RawResponse response) throws IOException {
        return response.open();
    }

    public static int hashBytes(byte[] bytes) {
        // Hashes by content, so equal bytes give equal hashes; null gives 0.
        return Arrays.hashCode(bytes);
    }

    /**
     * A copy of the bytes, or null for null.
     */
    public static byte[] copyBytes(byte[] bytes) {
        return bytes == null ? null : bytes.clone();
    }
}
