/*
 * Rebuilds NamedBundle objects from a Parcel by reading field after field until the object's end
 * position. Each field's header picks the slot it fills, and unknown fields are passed over.
 * newArray gives the typed array that Parcelable needs.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** Reads a NamedBundle back from its safe-parcel layout (fields 1 name, 2 value, 3 extras). */
public final class NamedBundleCreator implements Parcelable.Creator<NamedBundle> {
    @Override
    public NamedBundle createFromParcel(Parcel parcel) {
        // end marks where this object's fields stop, and the loop below reads up to it.
        int end = ParcelReader.validateObjectHeader(parcel);
        String name = null;
        String value = null;
        Bundle extras = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps the header's low 16 bits, which hold the field id that the
            // cases match.
            switch ((char) header) {
                case 1:
                    name = ParcelReader.readString(header, parcel);
                    break;
                case 2:
                    value = ParcelReader.readString(header, parcel);
                    break;
                case 3:
                    extras = ParcelReader.readBundle(header, parcel);
                    break;
                default:
                    // Unknown ids are skipped, so layouts with extra fields still read, but those
                    // values are dropped.
                    ParcelReader.skipUnknownField(header, parcel);
            }
        }
        // Runs after the loop to check the read position against end.
        ParcelReader.ensureAtEnd(end, parcel);
        // A field that is absent from the parcel stays null in the result.
        return new NamedBundle(name, value, extras);
    }

    @Override
    public NamedBundle[] newArray(int size) {
        return new NamedBundle[size];
    }
}
