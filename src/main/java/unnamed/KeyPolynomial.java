/*
 * Copies its encoded bytes on construction and in getEncoded, and compares and hashes by array
 * content, so equal encodings make equal keys.
 */
package unnamed;

import java.util.Arrays;

/** A polynomial over a key's field, kept in its encoded form. */
public final class KeyPolynomial {
    public final byte[] encoded;

    public KeyPolynomial(byte[] encoded) {
        this.encoded = encoded.clone();
    }

    public byte[] getEncoded() {
        return encoded.clone();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof KeyPolynomial && Arrays.equals(((KeyPolynomial) other).encoded, encoded);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(encoded);
    }
}
