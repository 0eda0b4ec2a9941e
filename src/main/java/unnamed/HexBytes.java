/*
 * Wraps a byte array, kept by reference, and renders it as hex.
 */
package unnamed;

public final class HexBytes {
    public final byte[] bytes;

    public HexBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    /** Two lower-case hex digits a byte. */
    public String hex() {
        StringBuilder sb = new StringBuilder(this.bytes.length * 2);
        for (byte b : this.bytes) {
            // The shift and mask pick out each half-byte and undo sign extension: byte 0xAB (-85)
            // gives the digits a and b.
            sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return sb.toString();
    }
}
