/*
 * Base for ASN.1 values. Equality always goes through equalsValue between two of these values.
 * fromByteArray hands parsing to BouncyCastle and returns BouncyCastle's object, not an instance
 * of this class.
 */
package unnamed;

import java.io.IOException;

/**
 * A primitive ASN.1 value written by this app's own encoder; parsing goes to BouncyCastle's
 * ASN1Primitive.
 */
public abstract class ASN1Primitive implements PrimitiveValue {
    public static Object fromByteArray(byte[] data) throws IOException {
        return org.bouncycastle.asn1.ASN1Primitive.fromByteArray(data);
    }

    public abstract boolean equalsValue(ASN1Primitive other);

    public abstract void encode(PChatCallbackHub out, boolean withTag) throws IOException;

    public abstract boolean isConstructed();

    public abstract int encodedLength(boolean withTag);

    @Override
    public boolean equals(Object o) {
        // Anything that is not one of these values, null included, is unequal. Subclasses must
        // keep hashCode consistent with equalsValue.
        return o instanceof ASN1Primitive && equalsValue((ASN1Primitive) o);
    }

    @Override
    public abstract int hashCode();
}
