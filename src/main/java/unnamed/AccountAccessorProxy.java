/*
 * The client side of AccountAccessor; its constructor only passes the binder, descriptor and type
 * on to AidlProxy.
 */
package unnamed;

import android.os.IBinder;

/** A remote AccountAccessor reached through its binder. */
public final class AccountAccessorProxy extends AidlProxy implements AccountAccessor {
    public AccountAccessorProxy(IBinder remote, String descriptor, int proxyType) {
        super(remote, descriptor, proxyType);
    }
}
