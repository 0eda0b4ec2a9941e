/*
 * A Parcelable that carries a required name and byte payload, with a fixed version of 1.
 * writeToParcel writes them as tagged fields inside one object header: field 1 is the version int,
 * field 2 the name and field 3 the payload.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class NamedPayloadParcelable extends SafeParcelBase {
    public static final Parcelable.Creator<NamedPayloadParcelable> CREATOR = new NamedPayloadCreator();
    public final int version;
    public final String name;
    public final byte[] payload;

    public NamedPayloadParcelable(String name, byte[] payload) {
        this.version = 1;
        // A null name or payload is rejected at construction by NullChecks.
        NullChecks.checkNotNull(name);
        this.name = name;
        NullChecks.checkNotNull(payload);
        this.payload = payload;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The position returned here must be passed to finishObjectHeader once every field has
        // been written.
        int beginObjectHeader = ParcelWriter.beginObjectHeader(20293, parcel);
        // The header for field 1 declares 4 bytes, which is exactly the one int written right
        // after it.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.version);
        ParcelWriter.writeString(parcel, 2, this.name, false);
        ParcelWriter.writeByteArray(parcel, 3, this.payload, false);
        ParcelWriter.finishObjectHeader(beginObjectHeader, parcel);
    }
}
