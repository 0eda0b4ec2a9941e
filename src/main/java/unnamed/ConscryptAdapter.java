/*
 * Probes once, when the class loads, whether Conscrypt's TLS provider can be used, and stores the
 * answer in a constant.
 */
package unnamed;

import org.conscrypt.Conscrypt;

/** The socket adapter for Conscrypt's TLS sockets. */
public final class ConscryptAdapter implements SslSocketAdapter {
    public static final boolean supported;

    static {
        boolean available;
        try {
            // Any Throwable counts as unavailable, so linkage errors at class init are caught too.
            available = Conscrypt.isAvailable();
        } catch (Throwable e) {
            available = false;
        }
        supported = available;
    }
}
