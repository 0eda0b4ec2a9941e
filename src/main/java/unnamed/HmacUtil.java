/*
 * Computes an HMAC over a slice of the data; one algorithm name serves both the Mac and its key.
 */
package unnamed;

import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class HmacUtil {
    public static byte[] hmac(byte[] key, byte[] data, int offset, int length, String algorithm) {
        try {
            Mac mac = Mac.getInstance(algorithm);
            mac.init(new SecretKeySpec(key, algorithm));
            // A negative length means from offset to the end: 10 bytes, offset 4 and length -1
            // hash 6 bytes.
            mac.update(data, offset, length < 0 ? data.length - offset : length);
            return mac.doFinal();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
