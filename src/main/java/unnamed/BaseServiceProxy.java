/*
 * Passes 0 as the proxy's third argument and sends call straight to transactVoid with the same
 * code and data.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

/** An AidlProxy whose calls wait for the reply and its exception. */
public abstract class BaseServiceProxy extends AidlProxy {
    public BaseServiceProxy(IBinder remote, String descriptor) {
        super(remote, descriptor, 0);
    }

    public void call(int code, Parcel data) {
        transactVoid(code, data);
    }
}
