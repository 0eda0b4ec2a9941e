package unnamed;

public final class PairedOctetSequence extends ASN1Object {
    public final byte[] firstValue;
    public final byte[] secondValue;

    public PairedOctetSequence(ASN1Sequence aSN1Sequence) {
        // Only version 0 is accepted. Elements 1 and 2 must be octet strings.
        if (ASN1Integer.getInstance(aSN1Sequence.getObjectAt(0)).hasValue(0)) {
            this.firstValue = HashUtil.clone(ASN1OctetString.getInstance(aSN1Sequence.getObjectAt(1)).string);
            this.secondValue = HashUtil.clone(ASN1OctetString.getInstance(aSN1Sequence.getObjectAt(2)).string);
        } else {
            InsetsListener.throwIllegalArgumentMessage("unknown version of sequence");
            throw null;
        }
    }

    @Override
    public final ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector aSN1EncodableVector = new ASN1EncodableVector();
        // Writes the same version, value, value layout the sequence constructor reads.
        aSN1EncodableVector.add(new ASN1Integer(0L));
        aSN1EncodableVector.add(new DerOctetString(this.firstValue));
        aSN1EncodableVector.add(new DerOctetString(this.secondValue));
        return new DerSequence(aSN1EncodableVector);
    }

    public PairedOctetSequence(byte[] bArr, byte[] bArr2) {
        this.firstValue = HashUtil.clone(bArr);
        this.secondValue = HashUtil.clone(bArr2);
    }
}
