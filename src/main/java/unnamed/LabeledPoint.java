/*
 * Parcelable holding an immutable label and x, y coordinates, written to and read from a Parcel in
 * a fixed order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class LabeledPoint implements Parcelable {
    public final String label;
    public final float x;
    public final float y;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int ignored) {
        dest.writeString(this.label);
        dest.writeFloat(this.x);
        dest.writeFloat(this.y);
    }

    /**
     * Reads label, x and y in the order writeToParcel writes them; changing one order without the
     * other would mix up the values.
     */
    public LabeledPoint(Parcel parcel) {
        this.label = parcel.readString();
        this.x = parcel.readFloat();
        this.y = parcel.readFloat();
    }

    public LabeledPoint(String label, float x, float y) {
        this.label = label;
        this.x = x;
        this.y = y;
    }

    public static final Parcelable.Creator<LabeledPoint> CREATOR = new ParcelableCreatorFactory(2);
}
