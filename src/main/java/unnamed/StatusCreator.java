/*
 * Rebuilds a Status from a parcel written as a header-delimited object. validateObjectHeader gives
 * the end position, and each field header is then read and dispatched by its id until that end is
 * reached. A field that is absent keeps its default: code 0, and null for the message, pending
 * intent and connection result. Unknown ids are skipped, so extra fields do not stop the read.
 * ensureAtEnd checks the final position against end before the Status is built.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

public final class StatusCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        String statusMessage = null;
        ConnectionResultData connectionResult = null;
        int statusCode = 0;
        PendingIntent pendingIntent = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Field ids: 1 status code, 2 message, 3 pending intent, 4 connection result.
            char c = (char) header;
            // The char cast keeps the low 16 bits of the header as the id, while the full header
            // is passed to ParcelReader with each read.
            if (c == 1) {
                statusCode = ParcelReader.readInt(header, parcel);
            } else if (c == 2) {
                statusMessage = ParcelReader.readString(header, parcel);
            } else if (c == 3) {
                pendingIntent = (PendingIntent) ParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
            } else if (c != 4) {
                ParcelReader.skipUnknownField(header, parcel);
            } else {
                connectionResult = (ConnectionResultData) ParcelReader.createParcelable(parcel, header, ConnectionResultData.CREATOR);
            }
        }
        ParcelReader.ensureAtEnd(end, parcel);
        return new Status(statusCode, statusMessage, pendingIntent, connectionResult);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // Array factory required by Parcelable; its entries start as null.
        return new Status[i];
    }
}
