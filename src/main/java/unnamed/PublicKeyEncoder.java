package unnamed;

import java.io.IOException;
import java.security.spec.X509EncodedKeySpec;

/**
 * The X.509 form of a public key whose body already holds its encoded SubjectPublicKeyInfo.
 */
public final class PublicKeyEncoder {
    public static X509EncodedKeySpec encode(BinaryPayload keyInfo) throws IOException {
        return new X509EncodedKeySpec(keyInfo.body);
    }
}
