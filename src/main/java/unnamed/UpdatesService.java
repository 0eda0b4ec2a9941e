/*
 * A BaseServiceProxy that adds nothing of its own; it only passes the remote binder and interface
 * descriptor up.
 */
package unnamed;

import android.os.IBinder;

/** Proxy of the remote service that UpdatesClient connects to. */
public class UpdatesService extends BaseServiceProxy {
    public UpdatesService(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
