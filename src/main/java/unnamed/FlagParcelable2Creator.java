package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Reads a FlagParcelable2 back from its safe-parcel layout (field 1: the flag). */
public final class FlagParcelable2Creator implements Parcelable.Creator<FlagParcelable2> {
    @Override
    public FlagParcelable2 createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        boolean enabled = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            if ((char) header == 1) {
                enabled = ParcelReader.readBoolean(header, parcel);
            } else {
                ParcelReader.skipUnknownField(header, parcel);
            }
        }
        ParcelReader.ensureAtEnd(end, parcel);
        return new FlagParcelable2(enabled);
    }

    @Override
    public FlagParcelable2[] newArray(int size) {
        return new FlagParcelable2[size];
    }
}
