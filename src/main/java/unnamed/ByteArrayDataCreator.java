/*
 * Rebuilds a ByteArrayData from a parcel by reading tagged fields up to the end position given by
 * the object header. Only field 1, an array of byte arrays, is kept, and any other field is
 * skipped.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ByteArrayDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int readHeader = ParcelReader.validateObjectHeader(parcel);
        byte[][] bArr = null;
        while (parcel.dataPosition() < readHeader) {
            int readInt = parcel.readInt();
            // The char cast keeps the low 16 bits of the field header as the field id. If field 1
            // never appears, the array stays null.
            switch ((char) readInt) {
                case 1:
                    bArr = ParcelReader.readByteArrays(readInt, parcel);
                    break;
                default:
                    ParcelReader.skipUnknownField(readInt, parcel);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(readHeader, parcel);
        return new ByteArrayData(bArr);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ByteArrayData[i];
    }
}
