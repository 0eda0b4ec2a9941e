package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base class for Binder stubs that checks the interface descriptor of incoming transactions.
 */
public abstract class RemoteStub extends Binder implements IInterface {

    /**
     * Constructs a new stub.
     */
    public RemoteStub(String descriptor) {
        // Attaching the descriptor lets queryLocalInterface return this stub for same-process
        // callers.
        this.attachInterface(this, descriptor);
    }

    /**
     * Handles inbound transactions; subclasses override this.
     */
    public boolean dispatchTransaction(int code, Parcel source, Parcel reply, int flags) {
        throw null;
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel source, Parcel reply, int flags) throws RemoteException {
        // Codes above 0xffffff go to Binder first. Lower codes must carry this stub's descriptor,
        // or enforceInterface throws.
        if (code > 0xffffff) {
            // A high code that Binder does not handle still reaches dispatchTransaction.
            if (super.onTransact(code, source, reply, flags)) {
                return true;
            }
        } else {
            source.enforceInterface(this.getInterfaceDescriptor());
        }
        return this.dispatchTransaction(code, source, reply, flags);
    }
}
