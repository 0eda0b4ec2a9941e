package unnamed;

import android.os.Parcelable;

/** Base of the safe-parcel objects: none of them carries file descriptors. */
public abstract class SafeParcelBase implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
