/*
 * Encodes its seven fields as a DER SEQUENCE of two INTEGERs followed by five OCTET STRINGs, in
 * declaration order, and parse reads the same positions back, so toASN1Primitive and parse
 * round-trip the fields.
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

public final class EncryptedParams extends ASN1Object {
  public int majorVersion;
  
  public int minorVersion;
  
  public byte[] modulus;
  
  public byte[] publicExponent;
  
  public byte[] privateExponent;
  
  public byte[] prime1;
  
  public byte[] prime2;
  
  @Override
  public final ASN1Primitive toASN1Primitive() {
    ASN1EncodableVector vector = new ASN1EncodableVector();
    // The order here must match the indexes that parse reads.
    vector.add(new ASN1Integer(this.majorVersion));
    vector.add(new ASN1Integer(this.minorVersion));
    vector.add(new DEROctetString(this.modulus));
    vector.add(new DEROctetString(this.publicExponent));
    vector.add(new DEROctetString(this.privateExponent));
    vector.add(new DEROctetString(this.prime1));
    vector.add(new DEROctetString(this.prime2));
    return new DERSequence(vector);
  }
  
  /**
   * Returns null for null input; otherwise elements are read strictly by position 0 to 6 and any
   * elements past the seventh are ignored. A missing element, or one of another ASN.1 type, throws
   * instead of yielding a partial result. intValueExact rejects versions outside int range.
   */
  public static EncryptedParams parse(ASN1Primitive primitive) {
    if (primitive != null) {
      ASN1Sequence aSN1Sequence = ASN1Sequence.getInstance(primitive);
      EncryptedParams encryptedParams = new EncryptedParams();
      encryptedParams.majorVersion = ((ASN1Integer)aSN1Sequence.getObjectAt(0)).intValueExact();
      encryptedParams.minorVersion = ((ASN1Integer)aSN1Sequence.getObjectAt(1)).intValueExact();
      encryptedParams.modulus = ((ASN1OctetString)aSN1Sequence.getObjectAt(2)).getOctets();
      encryptedParams.publicExponent = ((ASN1OctetString)aSN1Sequence.getObjectAt(3)).getOctets();
      encryptedParams.privateExponent = ((ASN1OctetString)aSN1Sequence.getObjectAt(4)).getOctets();
      encryptedParams.prime1 = ((ASN1OctetString)aSN1Sequence.getObjectAt(5)).getOctets();
      encryptedParams.prime2 = ((ASN1OctetString)aSN1Sequence.getObjectAt(6)).getOctets();
      return encryptedParams;
    } 
    return null;
  }
}
