/*
 * Feeds an object's identity into a cache-key digest.
 */
package unnamed;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/** Something that feeds its identity into a cache-key digest. */
public interface Digestible {
    /**
     * Shared UTF-8 charset for turning strings into digest bytes.
     */
    Charset CHARSET = Charset.forName("UTF-8");

    void updateDigest(MessageDigest digest);
}
