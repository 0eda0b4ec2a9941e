/*
 * Chooses the Conscrypt adapter for TLS sockets. A socket matches only when
 * ConscryptAdapter.supported is set and Conscrypt recognizes the socket. create ignores its
 * argument and returns a new ConscryptAdapter on each call.
 */
package unnamed;

import javax.net.ssl.SSLSocket;

import org.conscrypt.Conscrypt;

public final class ConscryptSocketAdapterFactory implements SocketAdapterFactory {
    @Override
    public final boolean matchesSocket(SSLSocket sslSocket) {
        boolean matches;
        if (ConscryptAdapter.supported && Conscrypt.isConscrypt(sslSocket)) {
            matches = true;
        } else {
            matches = false;
        }

        return matches;
    }

    @Override
    public final SslSocketAdapter create(SSLSocket sslSocket) {
        return new ConscryptAdapter();
    }
}
