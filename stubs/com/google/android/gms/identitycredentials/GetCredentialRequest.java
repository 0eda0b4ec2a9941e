// Stand-in for com.google.android.gms.identitycredentials.GetCredentialRequest (Play services are not served here):
// a get-credential request to the identity credentials service, written to a parcel as an empty safe-parcel object; its fields are not read.
package com.google.android.gms.identitycredentials;

import android.os.Parcel;

import unnamed.ParcelWriter;
import unnamed.SafeParcelBase;

public class GetCredentialRequest extends SafeParcelBase {
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        ParcelWriter.finishObjectHeader(ParcelWriter.beginObjectHeader(20293, parcel), parcel);
    }
}
