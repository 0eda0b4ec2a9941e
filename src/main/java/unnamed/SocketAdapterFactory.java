/*
 * Tests whether it handles an SSL socket and creates the adapter for it.
 */
package unnamed;

import javax.net.ssl.SSLSocket;

/** Makes an SslSocketAdapter for the sockets it matches. */
public interface SocketAdapterFactory {
    boolean matchesSocket(SSLSocket sslSocket);

    SslSocketAdapter create(SSLSocket sslSocket);
}
