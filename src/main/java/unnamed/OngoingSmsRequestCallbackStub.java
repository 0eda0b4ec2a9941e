/*
 * Binder stub for the callback interface named in the constructor. handleTransaction accepts only
 * transaction code 1. It reads an optional Status and a boolean from the parcel, checks the parcel
 * with ensureFullyRead, and then hands both values to onSmsRequestResult. Any other code returns
 * false and is left unhandled.
 */
package unnamed;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

public abstract class OngoingSmsRequestCallbackStub extends BinderStub implements IInterface {
    public OngoingSmsRequestCallbackStub() {
        super("com.google.android.gms.auth.api.phone.internal.IOngoingSmsRequestCallback", 3);
    }

    @Override // unnamed.BinderStub
    public final boolean handleTransaction(int i, Parcel parcel) {
        boolean z;
        if (i != 1) {
            return false;
        }
        Parcelable.Creator<Status> creator = Status.CREATOR;
        int marker = ParcelHelper.marker;
        // A zero flag means the status is absent.
        Status status = parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
        // Any nonzero int reads as true.
        if (parcel.readInt() != 0) {
            z = true;
        } else {
            z = false;
        }
        ParcelHelper.ensureFullyRead(parcel);
        onSmsRequestResult(status, z);
        return true;
    }

    public abstract void onSmsRequestResult(Status status, boolean z);
}
