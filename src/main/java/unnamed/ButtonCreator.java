/*
 * Asks a remote creator, over one Binder transaction, for a button and returns the binder it
 * replies with.
 */
package unnamed;

/** Proxy of Play services' sign-in button creator. */
public final class ButtonCreator extends AidlProxy {
    public ButtonCreator(android.os.IBinder remote, String descriptor, int proxyType) {
        super(remote, descriptor, proxyType);
    }

    /** Asks the remote creator for a button view (wrapped). */
    public Object newButton(ObjectWrapper context, ButtonParams params) throws android.os.RemoteException {
        android.os.Parcel data = obtainParcel();
        android.os.Parcel reply = android.os.Parcel.obtain();
        try {
            // Order matters: the remote side reads version, size and color in this sequence.
            data.writeInt(params.version);
            data.writeInt(params.size);
            data.writeInt(params.color);
            remote.transact(2, data, reply, 0);
            reply.readException();
            return reply.readStrongBinder();
        } finally {
            // Runs even when the call throws, so both parcels go back to the pool.
            data.recycle();
            reply.recycle();
        }
    }
}
