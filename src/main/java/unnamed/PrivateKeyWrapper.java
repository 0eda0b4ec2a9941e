/*
 * A java.security.PrivateKey built around a PrivateKeyData. It reports the algorithm's object
 * identifier as its name and rebuilds the PKCS#8 encoding on every getEncoded call.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;

import java.io.IOException;
import java.security.PrivateKey;

/** A private key made by a key factory: key, tree digest and attributes; encoded as PKCS#8. */
public final class PrivateKeyWrapper implements PrivateKey {
    public ASN1Set attributes;
    public ASN1ObjectIdentifier digestId;
    public PrivateKeyData keyParams;

    @Override
    public String getAlgorithm() {
        // The name is the dotted OID string rather than a short name such as RSA.
        return keyParams.algorithm.id.getId();
    }

    @Override
    public String getFormat() {
        return "PKCS#8";
    }

    /** Null when the key can't be encoded. */
    @Override
    public byte[] getEncoded() {
        try {
            // Uses this object's own attributes field, not the one inside keyParams. The final
            // null leaves the public key out of the encoding.
            return new PrivateKeyInfo(keyParams.algorithm.toIdentifier(), keyParams.keyData, attributes, null).getEncoded();
        } catch (IOException e) {
            return null;
        }
    }
}
