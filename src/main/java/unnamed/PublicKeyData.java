/*
 * Parses DER-encoded SubjectPublicKeyInfo bytes with Bouncy Castle and keeps the algorithm and the
 * contents of the key bit string.
 */
package unnamed;

import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;

/** An X.509 public key: its algorithm and key bytes. */
public class PublicKeyData {
    public KeyAlgorithm algorithm;
    public byte[] keyData;

    public static PublicKeyData fromBytes(byte[] encoded) {
        SubjectPublicKeyInfo info = SubjectPublicKeyInfo.getInstance(encoded);
        PublicKeyData data = new PublicKeyData();
        data.algorithm = new KeyAlgorithm(info.getAlgorithm());
        // getBytes gives the bit string's content bytes without its pad-bits count.
        data.keyData = info.getPublicKeyData().getBytes();
        return data;
    }
}
