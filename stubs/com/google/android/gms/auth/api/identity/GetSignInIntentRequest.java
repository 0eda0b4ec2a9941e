// Stand-in for com.google.android.gms.auth.api.identity.GetSignInIntentRequest (Play services are not served here):
// a request for a sign-in intent from the identity service, written to a parcel as an empty safe-parcel object; its fields are not read.
package com.google.android.gms.auth.api.identity;

import android.os.Parcel;

import unnamed.ParcelWriter;
import unnamed.SafeParcelBase;

public class GetSignInIntentRequest extends SafeParcelBase {
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        ParcelWriter.finishObjectHeader(ParcelWriter.beginObjectHeader(20293, parcel), parcel);
    }
}
