/*
 * Server-side Binder for a device-id interface identified by a fixed descriptor string. The
 * constructor attaches this object under that descriptor. asInterface gives callers the local
 * object when the binder lives in the same process and otherwise wraps the binder in a
 * DeviceIdServiceProxy. onTransact decodes incoming calls by transaction code.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class DeviceIdServiceStub extends Binder implements DeviceIdService {
    public DeviceIdServiceStub() {
        this.attachInterface(this, "com.samsung.android.deviceidservice.IDeviceIdService");
    }

    /**
     * A null binder yields null; queryLocalInterface finds an in-process stub, so no proxy is
     * built when caller and service share a process.
     */
    public static DeviceIdService asInterface(IBinder obj) {
        if (obj == null) {
            return null;
        } else {
            IInterface iin =  obj.queryLocalInterface("com.samsung.android.deviceidservice.IDeviceIdService");
            if (iin != null && iin instanceof DeviceIdService) {
                return (DeviceIdService) iin;
            }
            DeviceIdServiceProxy proxy = new DeviceIdServiceProxy();
            proxy.remote = obj;
            return proxy;
        }
    }

    public final IBinder asBinder() {
        return this;
    }

    /**
     * Code 1 checks the descriptor, calls getDeviceId and writes a no-exception header followed by
     * the id string. Codes 2 and 3 check the descriptor, read one string argument and call getOaid
     * or getAaid. Code 1598968902 is answered by writing the descriptor, and any other code goes
     * to Binder's own handling.
     */
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if(code != 1) {
            if(code == 2) {
                data.enforceInterface("com.samsung.android.deviceidservice.IDeviceIdService");
                data.readString();
                this.getOaid();
                throw null;
            } else if(code == 3) {
                data.enforceInterface("com.samsung.android.deviceidservice.IDeviceIdService");
                data.readString();
                this.getAaid();
                throw null;
            } else if(code != 1598968902) {
                return super.onTransact(code, data, reply, flags);
            } else{
                reply.writeString("com.samsung.android.deviceidservice.IDeviceIdService");
                return true;
            }
        } else {
            data.enforceInterface("com.samsung.android.deviceidservice.IDeviceIdService");
            String deviceId = this.getDeviceId();
            reply.writeNoException();
            reply.writeString(deviceId);
            return true;
        }
    }
}
