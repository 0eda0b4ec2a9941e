/*
 * Parses a PKCS#8 PrivateKeyInfo with Bouncy Castle and copies its attributes, algorithm and raw
 * private key octets into plain public fields.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;

/** A PKCS#8 private key: its attributes, algorithm and key bytes. */
public class PrivateKeyData {
    public ASN1Set attributes;
    public KeyAlgorithm algorithm;
    public byte[] keyData;

    public static PrivateKeyData fromStructure(Object structure) {
        // getInstance accepts an existing PrivateKeyInfo or its ASN.1 form, and throws on an
        // object it cannot read.
        PrivateKeyInfo info = PrivateKeyInfo.getInstance(structure);
        PrivateKeyData data = new PrivateKeyData();
        data.attributes = info.getAttributes();
        data.algorithm = new KeyAlgorithm(info.getPrivateKeyAlgorithm());
        data.keyData = info.getPrivateKey().getOctets();
        return data;
    }
}
