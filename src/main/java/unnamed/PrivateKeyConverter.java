/*
 * Builds a new PrivateKeyData that shares the algorithm object and holds a cloned copy of the key
 * bytes, with its attributes field left null. Because the bytes are cloned, later changes to
 * either array never reach the other.
 */
package unnamed;

/** Takes the key itself out of a private key structure, without its attributes. */
public final class PrivateKeyConverter {
    private PrivateKeyConverter() {
    }

    public static Object convert(PrivateKeyData info) {
        PrivateKeyData key = new PrivateKeyData();
        key.algorithm = info.algorithm;
        key.keyData = info.keyData.clone();
        return key;
    }
}
