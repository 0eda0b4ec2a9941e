package unnamed;

/**
 * The field order in toASN1Primitive must match the indexes read in parse.
 */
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
    // Encodes two integers followed by five octet strings, in this fixed order.
    vector.add(new ASN1Integer(this.majorVersion));
    vector.add(new ASN1Integer(this.minorVersion));
    vector.add(new DerOctetString(this.modulus));
    vector.add(new DerOctetString(this.publicExponent));
    vector.add(new DerOctetString(this.privateExponent));
    vector.add(new DerOctetString(this.prime1));
    vector.add(new DerOctetString(this.prime2));
    return new DerSequence(vector);
  }
  
  /**
   * A null input returns null. Otherwise the fields are read by position 0 to 6, and a sequence of
   * a different shape fails on the casts.
   */
  public static EncryptedParams parse(ASN1Primitive primitive) {
    if (primitive != null) {
      ASN1Sequence aSN1Sequence = ASN1Sequence.getInstance(primitive);
      EncryptedParams encryptedParams = new EncryptedParams();
      encryptedParams.majorVersion = ((ASN1Integer)aSN1Sequence.getObjectAt(0)).u();
      encryptedParams.minorVersion = ((ASN1Integer)aSN1Sequence.getObjectAt(1)).u();
      encryptedParams.modulus = ((ASN1OctetString)aSN1Sequence.getObjectAt(2)).a;
      encryptedParams.publicExponent = ((ASN1OctetString)aSN1Sequence.getObjectAt(3)).a;
      encryptedParams.privateExponent = ((ASN1OctetString)aSN1Sequence.getObjectAt(4)).a;
      encryptedParams.prime1 = ((ASN1OctetString)aSN1Sequence.getObjectAt(5)).a;
      encryptedParams.prime2 = ((ASN1OctetString)aSN1Sequence.getObjectAt(6)).a;
      return encryptedParams;
    } 
    return null;
  }
}
