/*
 * Builds a PKCS#8 PrivateKeyInfo: the algorithm string becomes an object identifier without
 * parameters, the key bytes an octet string, and attributes are included only when given.
 */
package unnamed;

import java.io.IOException;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

public final class KeyInfoFactory {
    public static PrivateKeyInfo createKeyInfo(KeyParams params, KeyAttributes attributes) throws IOException {
        AlgorithmIdentifier algorithm = new AlgorithmIdentifier(new ASN1ObjectIdentifier(params.algorithm));
        return new PrivateKeyInfo(algorithm, new DEROctetString(params.keyBytes), attributes == null ? null : attributes.set);
    }
}
