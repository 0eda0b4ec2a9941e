/*
 * Holds a copied int array with content equality, and serializes it as consecutive four-byte
 * little-endian words with the element count first.
 */
package unnamed;

import java.util.Arrays;

/** A permutation of 0..n-1; encoded as little-endian ints, the length first. */
public final class KeyPermutation {
    public final int[] values;

    public KeyPermutation(int[] values) {
        this.values = values.clone();
    }

    public byte[] getEncoded() {
        // One word for the length plus one per value: three values take 16 bytes.
        byte[] out = new byte[4 * (values.length + 1)];
        for (int i = 0; i <= values.length; i++) {
            // Index 0 writes the length; index i writes values[i - 1].
            int v = i == 0 ? values.length : values[i - 1];
            for (int b = 0; b < 4; b++) {
                // Shifts of 0, 8, 16 and 24 put the low byte first, so 3 becomes 03 00 00 00.
                out[4 * i + b] = (byte) (v >>> (8 * b));
            }
        }
        return out;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof KeyPermutation && Arrays.equals(((KeyPermutation) other).values, values);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(values);
    }
}
