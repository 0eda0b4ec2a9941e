/*
 * Encodes a McEliece private key as a DER SEQUENCE: two INTEGERs, then five OCTET STRINGs wrapping
 * the already-encoded parts. The fields are read at encoding time, so they must hold the parts
 * before toASN1Primitive is called.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;

/** The ASN.1 body of a McEliece private key: n, k, then the encoded field, polynomial, permutations and matrix. */
public final class McEliecePrivateKeyData extends ASN1Object {
    public int n;
    public int k;
    public byte[] field;
    public byte[] polynomial;
    public byte[] permutation1;
    public byte[] permutation2;
    public byte[] matrix;

    @Override
    public ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector vector = new ASN1EncodableVector();
        // The add order is the encoding's layout. Any decoder must read n, k, field, polynomial,
        // the two permutations and the matrix in this same order.
        vector.add(new ASN1Integer(n));
        vector.add(new ASN1Integer(k));
        vector.add(new DEROctetString(field));
        vector.add(new DEROctetString(polynomial));
        vector.add(new DEROctetString(permutation1));
        vector.add(new DEROctetString(permutation2));
        vector.add(new DEROctetString(matrix));
        return new DERSequence(vector);
    }
}
