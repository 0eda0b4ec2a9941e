/*
 * A Binder base that checks the interface descriptor on each app-level transaction and then hands
 * it to dispatchTransaction, which subclasses implement. asBinder returns the object itself, so
 * the same instance serves as both the binder and its interface.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class RemoteCallbackStub extends Binder implements IInterface {
    public RemoteCallbackStub(String descriptor) {
        // Registering this object lets queryLocalInterface return it directly to callers in the
        // same process.
        attachInterface(this, descriptor);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        String token;
        // 16777215 is IBinder.LAST_CALL_TRANSACTION. Higher codes are system transactions and go
        // to Binder first. Any that Binder does not handle still reach dispatchTransaction,
        // without the descriptor check.
        if (code > 16777215) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            token = getInterfaceDescriptor();
            // enforceInterface throws SecurityException when the caller wrote a different
            // descriptor.
            data.enforceInterface(token);
        }
        return dispatchTransaction(code, data, reply, flags);
    }

    /**
     * Returns true when the code was handled and any result was written to reply; false tells
     * Binder the code is unknown.
     */
    public abstract boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags);
}
