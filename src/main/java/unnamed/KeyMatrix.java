/*
 * Copies the array in the constructor and in getEncoded, and compares and hashes by content rather
 * than by array identity.
 */
package unnamed;

import java.util.Arrays;

/** A binary matrix of a key, kept in its encoded form. */
public final class KeyMatrix {
    public final byte[] encoded;

    public KeyMatrix(byte[] encoded) {
        this.encoded = encoded.clone();
    }

    public byte[] getEncoded() {
        return encoded.clone();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof KeyMatrix && Arrays.equals(((KeyMatrix) other).encoded, encoded);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(encoded);
    }
}
