/*
 * Binder interface to a remote id service for device id, OAID and AAID.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

/** The binder interface of the vendor's device id service. */
public interface DeviceIdService extends IInterface {
    /**
     * Like the others, throws RemoteException when the remote call fails.
     */
    String getDeviceId() throws RemoteException;

    String getOaid() throws RemoteException;

    String getAaid() throws RemoteException;
}
