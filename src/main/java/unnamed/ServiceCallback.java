/*
 * Receives a binder status callback and completes a pending call with it.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.a;

/** Binder callback that sets a queued call's result to the status the remote service sends. */
public class ServiceCallback extends RemoteCallbackStub {
    public final int kind;
    public final a call;

    public ServiceCallback(int kind, a call) {
        super("com.google.android.gms.common.api.internal.IStatusCallback");
        this.kind = kind;
        this.call = call;
    }

    @Override
    public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        // Only transaction code 1 carries a status; other codes return false as unhandled.
        if (code != 1) {
            return false;
        }
        // A leading int of 0 means no status was written. Status.p is then passed instead, so
        // setResult is never given null.
        Status status = data.readInt() == 0 ? null : Status.CREATOR.createFromParcel(data);
        call.setResult(status != null ? status : Status.p);
        return true;
    }
}
