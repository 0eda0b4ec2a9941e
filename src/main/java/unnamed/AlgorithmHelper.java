/*
 * Builds a wrapper from encoded key parameters.
 */
package unnamed;

import org.bouncycastle.pqc.asn1.SPHINCS256KeyParams;

/** The key parameters that name a key's tree digest. */
public final class AlgorithmHelper {
    public final KeyAlgorithm digest;

    public AlgorithmHelper(KeyAlgorithm digest) {
        this.digest = digest;
    }

    public static AlgorithmHelper getInstance(Object parameters) {
        // Parses the parameters with Bouncy Castle's SPHINCS256KeyParams.getInstance and wraps its
        // tree-digest identifier in a KeyAlgorithm.
        return new AlgorithmHelper(new KeyAlgorithm(SPHINCS256KeyParams.getInstance(parameters).getTreeDigest()));
    }
}
