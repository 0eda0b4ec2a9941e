/*
 * Returns a new PublicKeyData that shares the algorithm object but holds a cloned copy of the key
 * bytes.
 */
package unnamed;

/** Takes the key itself out of a public key structure. */
public final class PublicKeyConverter {
    private PublicKeyConverter() {
    }

    public static Object convert(PublicKeyData info) {
        PublicKeyData key = new PublicKeyData();
        key.algorithm = info.algorithm;
        key.keyData = info.keyData.clone();
        return key;
    }
}
