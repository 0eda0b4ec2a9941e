package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * An immutable string of bytes.
 */
public abstract class ByteStringValue {
    public static final ByteStringValue EMPTY = new LiteralByteStringValue(new byte[0]);

    /** The UTF-8 bytes of text. */
    public static ByteStringValue fromString(String text) {
        return new LiteralByteStringValue(text.getBytes(StandardCharsets.UTF_8));
    }

    public abstract int size();
}
