/*
 * Turns a raw response into a ParseResult by opening it as a stream, reading it through CodedInput
 * and flagging whether the compressed path was taken. The stream is closed by try-with-resources
 * whichever branch returns.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class BufferedStreamConverter implements ResponseParser {
    public boolean compressed;

    @Override
    public Object parse(RawResponse body) throws IOException {
        try (InputStream in = ByteArrayHasher.openStream(body)) {
            if (compressed) {
                // Size the read buffer to the backing source when it is known to be small
                int buf = 4096;
                if (in instanceof FileBackedStream) {
                    long streamLength =
                        ((FileBackedStream) in).source().length();
                    // An empty source still gets 512 bytes, and a 1000-byte source gets a
                    // 1000-byte buffer; 4096 or more keeps the default.
                    if (streamLength == 0L) {
                        buf = 512;
                    } else if (streamLength < 4096L) {
                        // The cast cannot overflow because the length is below 4096 here.
                        buf = (int) streamLength;
                    }
                }
                return ParseResult.of(CodedInput.read(in, buf), true);
            }
            // Uncompressed bodies always use the fixed 4096 buffer and are flagged false.
            return ParseResult.of(CodedInput.read(in, 4096), false);
        }
    }
}
