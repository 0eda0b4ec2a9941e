/*
 * Parcelable that carries one boolean, written as field 1 inside an object header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class BooleanParcel extends SafeParcelBase {
    public static final Parcelable.Creator<BooleanParcel> CREATOR = new FlagParcelCreator();
    public final boolean enabled;

    public BooleanParcel(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Makes a null dest throw NullPointerException before any header is written.
        dest.getClass();
        int beginning = ParcelWriter.beginObjectHeader(20293, dest);
        ParcelWriter.writeHeader(dest, 1, 4);
        // Stored as 1 or 0 in a 4-byte int, which matches the size given in the header above.
        dest.writeInt(enabled ? 1 : 0);
        ParcelWriter.finishObjectHeader(beginning, dest);
    }
}
