/*
 * Turns a fixed array of byte arrays into Parcel data; CREATOR, a ByteArrayDataCreator, is the
 * reading side.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** A safe-parcel holding an array of byte arrays as field 1. */
public final class ByteArrayData extends SafeParcelBase {
    public static final Parcelable.Creator<ByteArrayData> CREATOR = new ByteArrayDataCreator();
    public final byte[][] arrays;

    public ByteArrayData(byte[][] arrays) {
        this.arrays = arrays;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObjectHeader(20293, parcel);
        // A null array writes no field 1 at all, so only the object header ends up in the parcel.
        if (arrays != null) {
            int field = ParcelWriter.beginObjectHeader(1, parcel);
            parcel.writeInt(arrays.length);
            for (byte[] array : arrays) {
                parcel.writeByteArray(array);
            }
            // The field is finished before the object, the reverse of the order they were begun
            // in.
            ParcelWriter.finishObjectHeader(field, parcel);
        }
        ParcelWriter.finishObjectHeader(start, parcel);
    }
}
