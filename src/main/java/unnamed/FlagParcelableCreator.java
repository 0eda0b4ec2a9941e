/*
 * Reads fields up to the end position, keeping field 1 and skipping all others, so a parcel that
 * carries extra fields still reads.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Reads a FlagParcelable back from its safe-parcel layout (field 1: the flag). */
public final class FlagParcelableCreator implements Parcelable.Creator<FlagParcelable> {
    @Override
    public FlagParcelable createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        // Stays false when field 1 is absent; when field 1 appears more than once, the last copy
        // wins.
        boolean enabled = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id.
            if ((char) header == 1) {
                enabled = ParcelReader.readBoolean(header, parcel);
            } else {
                ParcelReader.skipUnknownField(header, parcel);
            }
        }
        ParcelReader.ensureAtEnd(end, parcel);
        return new FlagParcelable(enabled);
    }

    @Override
    public FlagParcelable[] newArray(int size) {
        return new FlagParcelable[size];
    }
}
