/*
 * A Parcelable.Creator that builds LabeledPoint objects from a parcel and LabeledPoint arrays of a
 * given size, keeping the kind it was constructed with.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable.Creator chosen by kind; kind 2 builds LabeledPoint.
 */
public final class ParcelableCreatorFactory implements Parcelable.Creator {
    public final int kind;

    public ParcelableCreatorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // Reading is left to the LabeledPoint(Parcel) constructor, so the parcel position
        // afterwards is wherever that constructor stops.
        return new LabeledPoint(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        // Arrays made through this creator are typed LabeledPoint.
        return new LabeledPoint[size];
    }
}
