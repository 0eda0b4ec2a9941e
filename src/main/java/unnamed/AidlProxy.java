/*
 * Base for binder client proxies: it keeps the remote binder, the interface descriptor and an int
 * type, and offers helpers that build a request parcel and send it. A caller takes a parcel from
 * obtainParcel, which already starts with the interface token, writes its arguments, and then
 * hands it to one transact helper. Each helper recycles that data parcel, so it must not be
 * reused. The helpers that return a reply pass ownership of that reply to the caller.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class AidlProxy implements IInterface {
    public final IBinder remote;
    public final String descriptor;
    public final int proxyType;

    public AidlProxy(IBinder remote, String descriptor, int proxyType) {
        this.proxyType = proxyType;
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        // Every branch returns the same binder, so proxyType has no effect on the result.
        switch (proxyType) {
            case 0: return this.remote;
            case 1: return this.remote;
            case 2: return this.remote;
            default: return this.remote;
        }
    }

    public Parcel obtainParcel() {
        switch (proxyType) {
            case 1: {
                Parcel parcel = Parcel.obtain();
                parcel.writeInterfaceToken(this.descriptor);
                return parcel;
            }
            default: {
                Parcel parcel = Parcel.obtain();
                parcel.writeInterfaceToken(this.descriptor);
                return parcel;
            }
        }
    }

    /**
     * This always sends transaction code 2 with flag 1, the one-way flag, and passes no reply
     * parcel.
     */
    public void transactOneway(Parcel data) throws RemoteException {
        try {
            this.remote.transact(2, data, null, 1);
        } finally {
            data.recycle();
        }
    }

    public void transactVoid(int code, Parcel data) {
        try {
            Parcel reply = Parcel.obtain();
            try {
                remote.transact(code, data, reply, 0);
                // readException rethrows any exception that the remote side wrote into the reply.
                reply.readException();
            } finally {
                data.recycle();
                reply.recycle();
            }
        } catch (Throwable e) {
            // The original throwable is rethrown unchanged, so a RemoteException can escape even
            // though the method declares none.
            throw rethrowUnchecked(e);
        }
    }

    public Parcel transactWithReply(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            // On a runtime failure the reply is recycled before rethrowing; on success it stays
            // open for the caller to recycle.
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }

    public Parcel transactUnchecked(int code, Parcel data) {
        try {
            Parcel reply = Parcel.obtain();
            try {
                remote.transact(code, data, reply, 0);
                reply.readException();
                return reply;
            } catch (RuntimeException e) {
                reply.recycle();
                throw e;
            } finally {
                data.recycle();
            }
        } catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    // Rethrows any throwable as-is without declaring checked exceptions
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Erasure removes the cast's check, so the original throwable itself is thrown; the return
        // type only lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
