/*
 * Configures SSL sockets and reports their selected protocol by forwarding to an adapter that the
 * factory creates lazily. The first socket the factory matches fixes the delegate for every later
 * call. Until then, calls on unmatched sockets configure nothing and report a null protocol.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLSocket;

public final class DelegatingSslProvider implements SslSocketAdapter {
   public final SocketAdapterFactory socketFactory;
	public SslSocketAdapter delegate;

	@Override
   public final boolean isSupported() {
      return true;
   }

   @Override
   public final String selectedProtocol(SSLSocket socket) throws NoSuchMethodException {
      SslSocketAdapter n = this.getDelegate(socket);
      return n != null ? n.selectedProtocol(socket) : null;
   }

   @Override
   public final void configure(SSLSocket socket, String host, List list) throws IOException, NoSuchMethodException {
      SslSocketAdapter n = this.getDelegate(socket);
      if (n != null) {
         n.configure(socket, host, list);
      }
   }

   @Override
   public final boolean matches(SSLSocket socket) {
      return this.socketFactory.matchesSocket(socket);
   }

   /**
    * Synchronized so that concurrent first calls create only one delegate. Once set, the delegate
    * is returned without checking the socket again.
    */
   public final synchronized SslSocketAdapter getDelegate(SSLSocket socket) throws NoSuchMethodException {
      SslSocketAdapter n;
      if (this.delegate == null) {
         boolean d = this.socketFactory.matchesSocket(socket);
         n = null;
         if (!d) {
            return n;
         }

         this.delegate = this.socketFactory.create(socket);
      }

      n = this.delegate;
      return n;
   }

   public DelegatingSslProvider(SocketAdapterFactory socketFactory) {
      this.socketFactory = socketFactory;
   }
}
