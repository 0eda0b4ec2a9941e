/*
 * Walks the parcel's fields up to the end that the object header gives, keeps field 2 as the
 * bundle and skips every other field.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** Reads a ValueBundle back from its safe-parcel layout (field 2: the parameters). */
public final class ValueBundleCreator implements Parcelable.Creator<ValueBundle> {
    @Override
    public ValueBundle createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        Bundle params = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The cast keeps the header's low 16 bits, which carry the field id compared here.
            if ((char) header == 2) {
                params = ParcelReader.readBundle(header, parcel);
            } else {
                ParcelReader.skipUnknownField(header, parcel);
            }
        }
        ParcelReader.ensureAtEnd(end, parcel);
        // If field 2 never appeared, the bundle is built with null params.
        return new ValueBundle(params);
    }

    @Override
    public ValueBundle[] newArray(int size) {
        return new ValueBundle[size];
    }
}
