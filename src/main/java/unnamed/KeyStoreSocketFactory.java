/*
 * Socket factory for Apache HTTP client connections that hands socket creation to the SSLContext
 * in sslContext rather than the parent's own machinery. A shared KeyStore of the platform default
 * type is created and loaded empty once, when the class initializes.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;

import org.apache.http.conn.ssl.SSLSocketFactory;

public final class KeyStoreSocketFactory extends SSLSocketFactory {

    public static final KeyStore keyStore;
    public static KeyStoreSocketFactory instance;
    public SSLContext sslContext;

    static {
        KeyStore store = null;
        try {
            store = KeyStore.getInstance(KeyStore.getDefaultType());
            store.load(null, null);
        } catch (Throwable e) {
            CrashLog.error(e.getMessage(), e);
        }
        keyStore = store;
    }

    public KeyStoreSocketFactory(KeyStore keyStore) throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException {
        super(keyStore);
    }

    @Override // org.apache.http.conn.ssl.SSLSocketFactory
    public final Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        // Both overloads need sslContext set beforehand, since the constructor does not assign it.
        return this.sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
    }

    @Override // org.apache.http.conn.ssl.SSLSocketFactory
    public final Socket createSocket() throws IOException {
        return this.sslContext.getSocketFactory().createSocket();
    }
}
