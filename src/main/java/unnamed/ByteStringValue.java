/*
 * Base of byte strings; EMPTY is a zero-byte literal instance.
 */
package unnamed;

/**
 * An immutable string of bytes.
 */
public abstract class ByteStringValue {
    public static final ByteStringValue EMPTY = new LiteralByteStringValue(new byte[0]);

    public abstract int size();
}
