/*
 * ASN.1 object that holds two byte arrays and encodes them as a DER SEQUENCE of INTEGER 0 followed
 * by two OCTET STRINGs. One constructor parses such a sequence, and the other takes the arrays
 * directly. Both constructors clone their input, so later changes to the caller's arrays or to the
 * parsed octets do not reach the stored values.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.util.Arrays;

public final class PairedOctetSequence extends ASN1Object {
    public final byte[] firstValue;
    public final byte[] secondValue;

    public PairedOctetSequence(ASN1Sequence aSN1Sequence) {
        // Element 0 must be the INTEGER 0; any other version goes to the else branch, and the two
        // octet strings are not read.
        if (ASN1Integer.getInstance(aSN1Sequence.getObjectAt(0)).hasValue(0)) {
            this.firstValue = Arrays.clone(ASN1OctetString.getInstance(aSN1Sequence.getObjectAt(1)).getOctets());
            this.secondValue = Arrays.clone(ASN1OctetString.getInstance(aSN1Sequence.getObjectAt(2)).getOctets());
        } else {
            InsetsListener.throwIllegalArgumentMessage("unknown version of sequence");
            throw null;
        }
    }

    @Override
    public final ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector aSN1EncodableVector = new ASN1EncodableVector();
        // Writing version 0 lets the sequence constructor read this output back.
        aSN1EncodableVector.add(new ASN1Integer(0L));
        aSN1EncodableVector.add(new DEROctetString(this.firstValue));
        aSN1EncodableVector.add(new DEROctetString(this.secondValue));
        return new DERSequence(aSN1EncodableVector);
    }

    public PairedOctetSequence(byte[] bArr, byte[] bArr2) {
        this.firstValue = Arrays.clone(bArr);
        this.secondValue = Arrays.clone(bArr2);
    }
}
