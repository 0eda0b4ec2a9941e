/*
 * Rebuilds NamedPayloadParcelable objects from a Parcel: the fields are read in any order up to
 * the object's end, and ids other than 2 and 3 are skipped.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Reads a NamedPayloadParcelable back from its safe-parcel layout (fields 2 name, 3 payload). */
public final class NamedPayloadCreator implements Parcelable.Creator<NamedPayloadParcelable> {
    @Override
    public NamedPayloadParcelable createFromParcel(Parcel parcel) {
        // end is where this object's data stops; no field is read past it.
        int end = ParcelReader.validateObjectHeader(parcel);
        String name = null;
        byte[] payload = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header, kept by the char cast, pick the field; there is no
            // field 1 in this layout.
            switch ((char) header) {
                case 2:
                    name = ParcelReader.readString(header, parcel);
                    break;
                case 3:
                    payload = ParcelReader.readByteArray(header, parcel);
                    break;
                default:
                    // Skipping keeps the read position in step with the field sizes, so the fields
                    // that follow still read correctly.
                    ParcelReader.skipUnknownField(header, parcel);
            }
        }
        ParcelReader.ensureAtEnd(end, parcel);
        // A missing name or payload is passed on as null.
        return new NamedPayloadParcelable(name, payload);
    }

    @Override
    public NamedPayloadParcelable[] newArray(int size) {
        return new NamedPayloadParcelable[size];
    }
}
