/*
 * Holds one boolean, written in the safe-parcel layout that FlagParcelableCreator reads back.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class FlagParcelable extends SafeParcelBase {
    public final boolean enabled;
    /**
     * Android finds the creator through this field, which must be public, static and named
     * CREATOR.
     */
    public static final Parcelable.Creator<FlagParcelable> CREATOR = new FlagParcelableCreator();

    public FlagParcelable(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Field 1 is a 4-byte int holding 1 or 0. The position from beginObjectHeader must be
        // handed back to finishObjectHeader.
        int pos = ParcelWriter.beginObjectHeader(20293, parcel);
        // Field id 1 must match the id that FlagParcelableCreator looks for.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.enabled ? 1 : 0);
        ParcelWriter.finishObjectHeader(pos, parcel);
    }
}
