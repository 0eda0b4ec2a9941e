/*
 * A byte string backed by one array kept as given, without a copy; size is the array length.
 */
package unnamed;

/**
 * A ByteStringValue held in one array, which nobody changes.
 */
public final class LiteralByteStringValue extends ByteStringValue {
    public final byte[] bytes;

    public LiteralByteStringValue(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public int size() {
        return this.bytes.length;
    }
}
