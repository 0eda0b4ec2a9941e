/*
 * The default methods describe an adapter that supports nothing: it is unsupported, reports no
 * protocol and configures nothing, so implementations override what they provide.
 */
package unnamed;

/** Configures TLS sockets of one provider. */
public interface SslSocketAdapter {
    /** Whether this adapter can work in this runtime; an adapter that doesn't say can't. */
    default boolean isSupported() {
        return false;
    }

    /**
     * Returns false by default, so no socket is matched unless overridden.
     */
    default boolean matches(javax.net.ssl.SSLSocket socket) {
        return false;
    }

    /** The protocol the handshake chose, or null. */
    default String selectedProtocol(javax.net.ssl.SSLSocket socket) throws NoSuchMethodException {
        return null;
    }

    /** Sets the host and the protocols to offer on the socket. */
    default void configure(javax.net.ssl.SSLSocket socket, String host, java.util.List protocols) throws java.io.IOException, NoSuchMethodException {
    }
}
