/*
 * Narrows the framework dispatch to code and data: the kind argument is not kept, and reply and
 * flags are dropped, so a handler cannot write a reply.
 */
package unnamed;

import android.os.Parcel;

/** A binder stub whose subclasses handle each transaction from its code and data alone. */
public abstract class BinderStub extends RemoteCallbackStub {
    public BinderStub(String descriptor, int kind) {
        super(descriptor);
    }

    public abstract boolean handleTransaction(int code, Parcel data);

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        return handleTransaction(code, data);
    }
}
