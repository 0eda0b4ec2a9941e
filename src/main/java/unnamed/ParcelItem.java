/*
 * Parcelable holding a label, a timestamp and a count, written as fields 1 to 3 inside an object
 * header. The two-argument constructor sets the timestamp to 0. The constructor's argument order
 * differs from the field order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelItem extends SafeParcelBase {
    public static final Parcelable.Creator<ParcelItem> CREATOR = new ParcelableValueCreator();
    public final String label;
    public final long timestamp;
    public final int count;

    public ParcelItem(int count, long timestamp, String label) {
        this.label = label;
        this.timestamp = timestamp;
        this.count = count;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Parcel target = parcel;
        int beginObjectHeader = ParcelWriter.beginObjectHeader(20293, target);
        ParcelWriter.writeString(target, 1, this.label, false);
        // Each primitive field gets a header with its id and byte size first: 8 for the long and 4
        // for the int.
        ParcelWriter.writeHeader(target, 2, 8);
        target.writeLong(this.timestamp);
        ParcelWriter.writeHeader(target, 3, 4);
        target.writeInt(this.count);
        // Closes the header opened by beginObjectHeader, using the position it returned.
        ParcelWriter.finishObjectHeader(beginObjectHeader, target);
    }

    public ParcelItem(int count, String label) {
        this(count, 0L, label);
    }
}
