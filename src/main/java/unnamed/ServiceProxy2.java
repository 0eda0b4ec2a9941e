/*
 * Adds nothing to BaseServiceProxy; it only passes the binder and descriptor up.
 */
package unnamed;

import android.os.IBinder;

public final class ServiceProxy2 extends BaseServiceProxy {

    public ServiceProxy2(IBinder iBinder, String descriptor) {
        super(iBinder, descriptor);
    }
}
