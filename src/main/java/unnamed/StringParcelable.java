/*
 * Wraps one string as a parcelable value that compares and hashes by that string. When written to
 * a parcel, the string goes out as field 1 inside an object header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class StringParcelable extends SafeParcelBase {
    public static final Parcelable.Creator<StringParcelable> CREATOR = new StringParcelableCreator();
    public final String value;

    public StringParcelable(String str) {
        this.value = str;
    }

    @Override
    public final boolean equals(final Object obj) {
        // Because the class is final, instanceof is an exact type check here, and a null argument
        // returns false.
        if (!(obj instanceof StringParcelable)) {
            return false;
        }
        final String str = this.value;
        final String str2 = ((StringParcelable) obj).value;
        return Equality.equalsNullSafe(str, str2);
    }

    @Override
    public final int hashCode() {
        // Hashing an array holding only the value stays consistent with equals, and a null value
        // hashes without throwing.
        return Arrays.hashCode(new Object[]{this.value});
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        // 20293 is the object header id of the safe-parcel format
        final int beginHeader = ParcelWriter.beginObjectHeader(20293, parcel);
        ParcelWriter.writeString(parcel, 1, this.value, false);
        ParcelWriter.finishObjectHeader(beginHeader, parcel);
    }
}
