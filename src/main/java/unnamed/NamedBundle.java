/*
 * A parcelable record of a name, a value and a Bundle, written as one object holding fields 1 to
 * 3. CREATOR is the creator Android uses to rebuild instances.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class NamedBundle extends SafeParcelBase {
    public static final Parcelable.Creator<NamedBundle> CREATOR = new NamedBundleCreator();

    public final String name;
    public final String value;
    public final Bundle extras;

    public NamedBundle(String str, String str2, Bundle bundle) {
        super();
        this.name = str;
        this.value = str2;
        this.extras = bundle;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The position returned here must be passed to finishObjectHeader after the last field, so
        // the object's extent is recorded around the three fields.
        int beginHeader = ParcelWriter.beginObjectHeader(20293, parcel);
        ParcelWriter.writeString(parcel, 1, this.name, false);
        ParcelWriter.writeString(parcel, 2, this.value, false);
        ParcelWriter.writeBundle(parcel, 3, this.extras, false);
        ParcelWriter.finishObjectHeader(beginHeader, parcel);
    }
}
