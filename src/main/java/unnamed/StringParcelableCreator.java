/*
 * Reads a field-tagged parcel object: each field header is examined until the object's end, field
 * 1 is kept as the string and all others are skipped.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Rebuilds a StringParcelable from its field 1. */
public final class StringParcelableCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        // Stays null if field 1 is absent.
        String value = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id.
            if ((char) header == 1) {
                value = ParcelReader.readString(header, parcel);
            } else {
                ParcelReader.skipUnknownField(header, parcel);
            }
        }
        ParcelReader.ensureAtEnd(end, parcel);
        return new StringParcelable(value);
    }

    @Override
    public Object[] newArray(int size) {
        return new StringParcelable[size];
    }
}
