/*
 * Rebuilds a Payload from a Parcel by scanning field headers up to the object's end position,
 * keeping field 2 as the byte array.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class PayloadCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {

        byte[] payload = null;
        int endPos = ParcelReader.validateObjectHeader(parcel);
        while(parcel.dataPosition() < endPos) {

            int readInt = parcel.readInt();
            // Only the low 16 bits name the field: header 0x00010002 casts to 2 and is read. Other
            // fields are skipped, and if field 2 is missing, payload stays null.
            if((char)readInt != 2) {
                ParcelReader.skipUnknownField(readInt, parcel);
                continue;
            }

            payload = ParcelReader.readByteArray(readInt, parcel);
        }

        ParcelReader.ensureAtEnd(endPos, parcel);
        return new Payload(payload);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Payload[size];
    }
}
