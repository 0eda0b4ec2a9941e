/*
 * A java.security.PublicKey whose algorithm name is the OID string from keyParams; its X.509
 * encoding is rebuilt on every call.
 */
package unnamed;

import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;

import java.io.IOException;
import java.security.PublicKey;

/** A public key made by a key factory; encoded as X.509. */
public final class PublicKeyWrapper implements PublicKey {
    public PublicKeyData keyParams;
    public byte[] keyBytes;

    @Override
    public String getAlgorithm() {
        return keyParams.algorithm.id.getId();
    }

    @Override
    public String getFormat() {
        return "X.509";
    }

    /** Null when the key can't be encoded. */
    @Override
    public byte[] getEncoded() {
        try {
            // Encodes keyBytes, not keyParams.keyData, under keyParams' algorithm; the two fields
            // are set separately, so they must hold the same key.
            return new SubjectPublicKeyInfo(keyParams.algorithm.toIdentifier(), keyBytes).getEncoded();
        } catch (IOException e) {
            return null;
        }
    }
}
