/*
 * Rebuilds a ParcelItem from a parcel by reading tagged fields up to the end position given by the
 * object header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SimpleParcelCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new ParcelItem[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        String str = null;
        int i = 0;
        // Field 1 gives the int and field 2 the string; other ids are skipped, and absent fields
        // leave 0 and null.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits of the header hold the field id
            char c = (char) header;
            if (c == 1) {
                i = ParcelReader.readInt(header, parcel);
            } else if (c != 2) {
                ParcelReader.skipUnknownField(header, parcel);
            } else {
                str = ParcelReader.readString(header, parcel);
            }
        }
        ParcelReader.ensureAtEnd(end, parcel);
        return new ParcelItem(i, str);
    }
}
