/*
 * Base of CBOR items; subclasses report the major type.
 */
package unnamed;

/**
 * A CBOR data item. Items order first by major type (the top three bits of the initial byte).
 */
public abstract class CborValue implements Comparable {
    /** How deep the item nests: 1 for a plain item, one more than its deepest item for an array. */
    public int getDepth() {
        return 1;
    }

    public abstract int majorType();

    public static int majorTypeOf(byte initialByte) {
        // Masking first matters: byte 0x83 is -125, and -125 >> 5 is -4, but 131 >> 5 gives major
        // type 4.
        return (initialByte & 0xff) >> 5;
    }
}
