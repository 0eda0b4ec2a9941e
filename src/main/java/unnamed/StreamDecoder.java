/*
 * Subclasses wrap one coder's input in a decoding stream, given its length, a password and a
 * memory limit in KB.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/** Decodes one coder's stream of an archive entry. */
public abstract class StreamDecoder {
    public abstract InputStream decodeStream(String archiveName, InputStream inputStream, long length, CoderInfo coder, byte[] password, int maxMemoryLimitInKb) throws IOException;
}
