/*
 * Rebuilds a PendingIntentResult from a parcel. The header gives the end position, and fields are
 * read until it is reached: field id 1 is read as a PendingIntent and any other field is skipped.
 * If the field is absent, the intent stays null. ensureAtEnd then checks the final position.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator implements Parcelable.Creator {
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        PendingIntent intent = null;

        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The (char) cast keeps the low 16 bits as the field id, so header 0x00080001 gives id
            // 1.
            if((char)header != 1) {
                ParcelReader.skipUnknownField(header, parcel);
            } else {
                intent = (PendingIntent)ParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
            }
        }

        ParcelReader.ensureAtEnd(end, parcel);
        return new PendingIntentResult(intent);
    }

    public final Object[] newArray(int size) {
        return new PendingIntentResult[size];
    }
}
