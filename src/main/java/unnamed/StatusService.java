/*
 * Adds nothing to BaseServiceProxy; it only passes the binder and descriptor through.
 */
package unnamed;

import android.os.IBinder;

/** Proxy of the remote service that StatusClient connects to. */
public class StatusService extends BaseServiceProxy {
    public StatusService(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
