package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** The connection result a Status may carry: its status code, field 2 of the safe-parcel. */
public final class ConnectionResultData extends SafeParcelBase {
    public static final Parcelable.Creator<ConnectionResultData> CREATOR = new Parcelable.Creator<ConnectionResultData>() {
        @Override
        public ConnectionResultData createFromParcel(Parcel parcel) {
            int end = ParcelReader.validateObjectHeader(parcel);
            int statusCode = 0;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                if ((char) header == 2) {
                    statusCode = ParcelReader.readInt(header, parcel);
                } else {
                    ParcelReader.skipUnknownField(header, parcel);
                }
            }
            ParcelReader.ensureAtEnd(end, parcel);
            return new ConnectionResultData(statusCode);
        }

        @Override
        public ConnectionResultData[] newArray(int size) {
            return new ConnectionResultData[size];
        }
    };
    public final int statusCode;

    public ConnectionResultData(int statusCode) {
        this.statusCode = statusCode;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObjectHeader(20293, parcel);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(statusCode);
        ParcelWriter.finishObjectHeader(start, parcel);
    }
}
