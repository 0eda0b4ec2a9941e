// Stand-in for com.google.android.gms.auth.blockstore.RetrieveBytesRequest (Play services are not served here):
// a request for the bytes kept in Block Store, written to a parcel as an empty safe-parcel object; its fields are not read.
package com.google.android.gms.auth.blockstore;

import android.os.Parcel;

import unnamed.ParcelWriter;
import unnamed.SafeParcelBase;

public class RetrieveBytesRequest extends SafeParcelBase {
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        ParcelWriter.finishObjectHeader(ParcelWriter.beginObjectHeader(20293, parcel), parcel);
    }
}
