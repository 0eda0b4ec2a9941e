package unnamed;

/** Configures TLS sockets of one provider. */
public interface SslSocketAdapter {
}
