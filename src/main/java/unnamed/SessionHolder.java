/*
 * Makes one random 12-character hex id per process.
 */
package unnamed;

import java.util.UUID;

/** The id of this process's lookup session, made once. */
public final class SessionHolder {
    public static final SessionHolder INSTANCE = new SessionHolder();
    /**
     * A UUID without hyphens has 32 hex digits; the first 12 are kept, fixed once when the class
     * creates INSTANCE.
     */
    public final String sessionId = UUID.randomUUID().toString().replace("-", "").substring(0, 12);
}
