/*
 * Keeps an algorithm identifier's object identifier and parameters as separate fields and rebuilds
 * an equivalent AlgorithmIdentifier from them.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

/** An algorithm's identifier and its parameters. */
public final class KeyAlgorithm {
    public final ASN1ObjectIdentifier id;
    public final ASN1Encodable parameters;

    public KeyAlgorithm(AlgorithmIdentifier algorithm) {
        this.id = algorithm.getAlgorithm();
        this.parameters = algorithm.getParameters();
    }

    /**
     * Builds a new identifier object on each call.
     */
    public AlgorithmIdentifier toIdentifier() {
        return new AlgorithmIdentifier(id, parameters);
    }
}
