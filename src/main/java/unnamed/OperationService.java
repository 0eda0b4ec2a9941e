/*
 * Wraps a remote IBinder with its interface descriptor by passing both to BaseServiceProxy.
 */
package unnamed;

import android.os.IBinder;

/** Proxy of the remote service that OperationClient connects to. */
public class OperationService extends BaseServiceProxy {
    public OperationService(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
