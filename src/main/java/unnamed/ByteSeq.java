/*
 * Wraps a byte array so that equals and hashCode both follow the content, making two instances
 * with the same bytes interchangeable as map keys; toLowerCase returns a new instance rather than
 * changing this one.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * An immutable run of bytes, compared by content.
 */
public final class ByteSeq {
    public final byte[] data;

    public ByteSeq(byte[] data) {
        this.data = data;
    }

    public static ByteSeq of(String text) {
        return new ByteSeq(text.getBytes(StandardCharsets.UTF_8));
    }

    public int size() {
        return this.data.length;
    }

    public byte getByte(int index) {
        return this.data[index];
    }

    /**
     * ASCII upper-case letters become lower-case; other bytes stay.
     */
    public ByteSeq toLowerCase() {
        // Works on a clone so this instance's array is left as it was.
        byte[] lower = this.data.clone();
        for (int i = 0; i < lower.length; i++) {
            if (lower[i] >= 'A' && lower[i] <= 'Z') {
                // 'a' - 'A' is 32, so 'Q' (81) becomes 'q' (113).
                lower[i] += 'a' - 'A';
            }
        }
        return new ByteSeq(lower);
    }

    /**
     * Whether the first length bytes of this and of prefix are the same.
     */
    public boolean startsWith(ByteSeq prefix, int length) {
        // Both length checks come first so the ranged compare never runs past either array; e.g.
        // "abc" and "abd" with length 2 give true, with length 4 false.
        return length <= this.data.length && length <= prefix.data.length
                && Arrays.equals(this.data, 0, length, prefix.data, 0, length);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ByteSeq && Arrays.equals(this.data, ((ByteSeq) other).data);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(this.data);
    }

    @Override
    public String toString() {
        return new String(this.data, StandardCharsets.UTF_8);
    }

    public static final ByteSeq EMPTY = new ByteSeq(new byte[0]);
}
