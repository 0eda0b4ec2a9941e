/*
 * One static helper that stores an int in a caller's array.
 */
package unnamed;

/**
 * Byte array helpers.
 */
public final class ByteUtils {
    /** Writes value big-endian into bytes[offset..offset+3]. */
    public static void writeInt(int value, byte[] bytes, int offset) {
        // e.g. 0x0A0B0C0D gives 0A 0B 0C 0D; the cast keeps each shift's low 8 bits.
        bytes[offset] = (byte) (value >>> 24);
        bytes[offset + 1] = (byte) (value >>> 16);
        bytes[offset + 2] = (byte) (value >>> 8);
        bytes[offset + 3] = (byte) value;
    }
}
