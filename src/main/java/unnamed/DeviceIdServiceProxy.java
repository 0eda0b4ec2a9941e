/*
 * Binder proxy that reads one string from a remote service through transaction code 1, writing the
 * interface token first; getAaid and getOaid throw a NullPointerException instead of calling out.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class DeviceIdServiceProxy implements DeviceIdService {
    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override
    public final String getAaid() {
        throw null;
    }

    @Override
    public final String getDeviceId() throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("com.samsung.android.deviceidservice.IDeviceIdService");
            // remote must be set before this call.
            this.remote.transact(1, obtain, obtain2, 0);
            // Rethrows any exception the remote side wrote before the string is read.
            obtain2.readException();
            return obtain2.readString();
        } finally {
            // Both parcels are recycled even when transact or readException throws.
            obtain2.recycle();
            obtain.recycle();
        }
    }

    @Override
    public final String getOaid() {
        throw null;
    }
}
