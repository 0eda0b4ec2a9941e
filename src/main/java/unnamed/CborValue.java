package unnamed;

/**
 * A CBOR data item. Items sort first by major type, then within one type.
 */
public abstract class CborValue implements Comparable {
    /** The major type: the top three bits of the item's initial byte. */
    public abstract int majorType();

    public static int majorTypeOf(byte initialByte) {
        return (initialByte >> 5) & 0x07;
    }
}
