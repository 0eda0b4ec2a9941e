/*
 * Only forwards the remote binder and descriptor to AidlProxy; it adds no calls of its own.
 */
package unnamed;

import android.os.IBinder;

/** Proxy of the remote measurement service. */
public class MeasurementService extends AidlProxy {
    public MeasurementService(IBinder remote, String descriptor) {
        super(remote, descriptor, 0);
    }
}
