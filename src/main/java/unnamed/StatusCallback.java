/*
 * Binder stub that, for call 1, reads a Status from the parcel and completes the TaskSource
 * through ProxyHelper.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;

/** Binder callback that completes a task from the status the remote service sends (call 1). */
public class StatusCallback extends RemoteCallbackStub {
    public final int kind;
    public final TaskSource task;

    public StatusCallback(int kind, TaskSource task) {
        super("com.google.android.gms.common.api.internal.IStatusCallback");
        this.kind = kind;
        this.task = task;
    }

    @Override
    public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        // Any other code returns false, meaning it was not handled here.
        if (code != 1) {
            return false;
        }
        // A leading int of 0 marks a null Status; otherwise the parcelable body follows.
        Status status = data.readInt() == 0 ? null : Status.CREATOR.createFromParcel(data);
        ProxyHelper.deliverResult(status != null ? status : Status.p, null, task);
        return true;
    }
}
