/*
 * Wraps SPHINCS-256 key material as a java.security private key, with equality and hashing based
 * on its parameter identifier and key bytes and encoding delegated to KeyInfoFactory.
 */
package unnamed;

import java.io.IOException;
import java.security.Key;
import java.security.PrivateKey;
import java.util.Arrays;

public final class SphincsPrivateKey implements PrivateKey, Key {
    /**
     * Transient, so default Java serialization skips all three fields.
     */
    public transient ObjectIdentifier params;
    public transient SphincsKeyParams keyData;
    public transient KeyAttributes digestAlgorithm;

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        } else {
            boolean result;
            if (object instanceof SphincsPrivateKey) {
                SphincsPrivateKey pk = (SphincsPrivateKey) object;
                // Equal only when the identifiers match by sameAs and both copied key byte arrays
                // hold the same contents.
                if (this.params.sameAs(pk.params) && Arrays.equals(ByteArrayHasher.copyBytes(this.keyData.keyBytes), ByteArrayHasher.copyBytes(pk.keyData.keyBytes))) {
                    result = true;
                    return result;
                }
            }

            result = false;
            return result;
        }
    }

    @Override
    public final String getAlgorithm() {
        return "SPHINCS-256";
    }

    @Override
    public final byte[] getEncoded() {
        try {
            KeyParams keyParams = this.keyData;
            String algorithm = keyParams.algorithm;
            return KeyInfoFactory.createKeyInfo(keyParams, this.digestAlgorithm).getEncoded();
        } catch (IOException e) {
            // An encoding failure returns null instead of throwing.
            return null;
        }
    }

    @Override
    public final String getFormat() {
        return "";
    }

    @Override
    public final int hashCode() {
        int hashCode = this.params.id.hashCode();
        // The key bytes hash times 37 plus the hash of the identifier's id.
        return ByteArrayHasher.hashBytes(ByteArrayHasher.copyBytes(this.keyData.keyBytes)) * 37 + hashCode;
    }
}
