/*
 * Primitive ASN.1 value that holds raw bytes. Equality and hash code both depend only on the byte
 * contents, encoding writes the bytes under tag 4, and toString shows them as hex.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public final class OctetStringValue extends ASN1Primitive {
    public final byte[] bytes;

    public OctetStringValue(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.bytes);
    }

    @Override
    public final boolean equalsValue(ASN1Primitive z) {
        // A primitive of any other type is never equal to this one, even if it holds the same
        // bytes.
        if (!(z instanceof OctetStringValue)) {
            return false;
        }
        return Arrays.equals(this.bytes, ((OctetStringValue) z).bytes);
    }

    /**
     * encodedLength must agree with what this writes under tag 4.
     */
    @Override
    public final void encode(PChatCallbackHub pChatCallbackHub, boolean z) throws IOException {
        pChatCallbackHub.writeBytesField(4, z, this.bytes);
    }

    @Override
    public final boolean isConstructed() {
        return false;
    }

    @Override
    public final int encodedLength(boolean z) {
        return PChatCallbackHub.computeFieldSize(this.bytes.length, z);
    }

    @Override
    public final String toString() {
        // Example: the bytes {0x0A, 0xFF} print as 0aff.
        return org.bouncycastle.util.encoders.Hex.toHexString(this.bytes);
    }
}
