// Stand-in for com.google.android.gms.auth.AccountChangeEventsRequest (Play services are not served here):
// a request for the change events of an account, written to a parcel as an empty safe-parcel object; its fields are not read.
package com.google.android.gms.auth;

import android.os.Parcel;

import unnamed.ParcelWriter;
import unnamed.SafeParcelBase;

public class AccountChangeEventsRequest extends SafeParcelBase {
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // No fields are written here, unlike the library's request.
        ParcelWriter.finishObjectHeader(ParcelWriter.beginObjectHeader(20293, parcel), parcel);
    }
}
