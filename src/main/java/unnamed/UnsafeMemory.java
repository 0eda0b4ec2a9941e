/*
 * Reads or writes one boolean byte by loading the 4-byte-aligned int around it and shifting to the
 * byte's bit position; the BigEndian and LittleEndian pairs differ only in that shift.
 */
package unnamed;

import java.nio.ByteOrder;

import sun.misc.Unsafe;

/**
 * Byte-wide access done through the aligned int that holds the byte, in the platform's byte order.
 */
public final class UnsafeMemory {
    public static final boolean bigEndian = ByteOrder.nativeOrder() == ByteOrder.BIG_ENDIAN;

    public static void putBooleanBigEndian(Object obj, long offset, boolean value) {
        // In big-endian order the lowest address holds the high byte: offset 6 gives (~6 & 3) << 3
        // = 8, and offset 4 gives 24.
        putByte(obj, offset, value ? 1 : 0, ((~(int) offset) & 3) << 3);
    }

    public static void putBooleanLittleEndian(Object obj, long offset, boolean value) {
        // Offset 6 gives (6 & 3) << 3 = 16, byte 2 of the word at 4.
        putByte(obj, offset, value ? 1 : 0, ((int) offset & 3) << 3);
    }

    public static boolean getBooleanBigEndian(long offset, Object obj) {
        return getByte(obj, offset, ((~(int) offset) & 3) << 3) != 0;
    }

    public static boolean getBooleanLittleEndian(long offset, Object obj) {
        return getByte(obj, offset, ((int) offset & 3) << 3) != 0;
    }

    static void putByte(Object obj, long offset, int value, int shift) {
        Unsafe unsafe = UnsafeAccess.UNSAFE;
        long wordOffset = offset & ~3L;
        int word = unsafe.getInt(obj, wordOffset);
        // Clears only the target byte, then ORs in the low 8 bits of value, so the other three
        // bytes keep their contents.
        unsafe.putInt(obj, wordOffset, (word & ~(0xFF << shift)) | ((value & 0xFF) << shift));
    }

    static int getByte(Object obj, long offset, int shift) {
        // The unsigned shift and the mask leave one byte, 0 to 255.
        return (UnsafeAccess.UNSAFE.getInt(obj, offset & ~3L) >>> shift) & 0xFF;
    }
}
