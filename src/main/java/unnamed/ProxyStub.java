/*
 * Concrete AidlProxy with no behavior of its own, built with the base constructor's arguments.
 */
package unnamed;

import android.os.IBinder;

public final class ProxyStub extends AidlProxy {

    public ProxyStub(IBinder remote, String descriptor, int proxyType) {
        super(remote, descriptor, proxyType);
    }
}
