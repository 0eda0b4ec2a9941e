/*
 * Binder proxy that hands the remote binder and interface descriptor to BaseServiceProxy.
 */
package unnamed;

import android.os.IBinder;

/** Proxy of the remote service that ListenerClient connects to. */
public class ListenerService extends BaseServiceProxy {
    public ListenerService(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
