// Stand-in for Google Play services' Status (com.google.android.gms.common.api.Status): a status
// code with an optional message, resolution intent and connection result. Only called members.
package com.google.android.gms.common.api;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ApiResult;
import unnamed.ConnectionResultData;
import unnamed.ParcelWriter;
import unnamed.SafeParcelBase;
import unnamed.StatusCreator;

public final class Status extends SafeParcelBase implements ApiResult {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<Status> CREATOR = new StatusCreator();
    /** The success status. */
    public static final Status p = new Status(0, null, null, null);

    public final int code;
    public final String message;
    public final PendingIntent pendingIntent;
    public final ConnectionResultData connectionResult;

    public Status(int code, String message, PendingIntent pendingIntent, ConnectionResultData connectionResult) {
        this.code = code;
        this.message = message;
        this.pendingIntent = pendingIntent;
        this.connectionResult = connectionResult;
    }

    /** Whether this status is a success (code 0 or below). */
    public boolean b() {
        return code <= 0;
    }

    @Override
    public String toString() {
        return "Status{statusCode=" + code + ", message=" + message + "}";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObjectHeader(20293, parcel);
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(code);
        ParcelWriter.writeString(parcel, 2, message, false);
        ParcelWriter.writeParcelable(parcel, 3, pendingIntent, flags, false);
        ParcelWriter.writeParcelable(parcel, 4, connectionResult, flags, false);
        ParcelWriter.finishObjectHeader(start, parcel);
    }
}
