/*
 * Rebuilds an ErrorStatus from a parcel by reading tagged fields up to the object's end offset.
 * Fields that are absent keep their defaults of 0, 0 and null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ErrorStatusCreator implements Parcelable.Creator<ErrorStatus> {
    @Override
    public ErrorStatus createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        int errorCode = 0;
        int subCode = 0;
        String message = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of each header give the field id; ids 2, 3 and 4 fill the status,
            // and any other id is skipped so reading stays aligned.
            switch (header & 0xFFFF) {
                case 2: errorCode = ParcelReader.readInt(header, parcel); break;
                case 3: message = ParcelReader.readString(header, parcel); break;
                case 4: subCode = ParcelReader.readInt(header, parcel); break;
                default: ParcelReader.skipUnknownField(header, parcel);
            }
        }
        ParcelReader.ensureAtEnd(end, parcel);
        return new ErrorStatus(errorCode, subCode, message);
    }

    @Override
    public ErrorStatus[] newArray(int size) {
        return new ErrorStatus[size];
    }
}
