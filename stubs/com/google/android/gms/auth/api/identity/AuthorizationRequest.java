// Stand-in for com.google.android.gms.auth.api.identity.AuthorizationRequest (Play services are not served here):
// an authorization request to the identity service, written to a parcel as an empty safe-parcel object; its fields are not read.
package com.google.android.gms.auth.api.identity;

import android.os.Parcel;

import unnamed.ParcelWriter;
import unnamed.SafeParcelBase;

public class AuthorizationRequest extends SafeParcelBase {
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        ParcelWriter.finishObjectHeader(ParcelWriter.beginObjectHeader(20293, parcel), parcel);
    }
}
