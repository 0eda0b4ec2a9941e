/*
 * Declares how one option value is fed into a MessageDigest along with its key bytes.
 */
package unnamed;

import java.security.MessageDigest;

/** Writes an option's key and value into a digest. */
public interface OptionEncoder {
    void encode(byte[] keyBytes, Object value, MessageDigest digest);
}
