/*
 * Provides one shared SHA-256 algorithm identifier as the default digest.
 */
package unnamed;

import org.bouncycastle.asn1.nist.NISTObjectIdentifiers;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

/**
 * The default digest of the block-size profiles: a 256-bit hash, which the profile lengths
 * (265, 133, 67, 34) are sized for.
 */
public final class DefaultSignature {
    /**
     * Built once at class load and shared by all users.
     */
    public static final AlgorithmIdentifier DEFAULT = new AlgorithmIdentifier(NISTObjectIdentifiers.id_sha256);
}
