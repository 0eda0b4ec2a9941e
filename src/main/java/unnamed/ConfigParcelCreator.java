package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class ConfigParcelCreator implements Parcelable.Creator<ConfigParcel> {
    @Override
    public ConfigParcel createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        String accountName = null;
        IBinder binder = null;
        boolean first = false, second = false, third = false, fourth = false, fifth = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (header & 0xFFFF) {
                case 1: accountName = ParcelReader.readString(header, parcel); break;
                case 2: first = ParcelReader.readBoolean(header, parcel); break;
                case 3: second = ParcelReader.readBoolean(header, parcel); break;
                case 4: binder = ParcelReader.readIBinder(header, parcel); break;
                case 5: third = ParcelReader.readBoolean(header, parcel); break;
                case 6: fourth = ParcelReader.readBoolean(header, parcel); break;
                case 8: fifth = ParcelReader.readBoolean(header, parcel); break;
                default: ParcelReader.skipUnknownField(header, parcel);
            }
        }
        ParcelReader.ensureAtEnd(end, parcel);
        return new ConfigParcel(accountName, first, second, binder, third, fourth, fifth);
    }

    @Override
    public ConfigParcel[] newArray(int size) {
        return new ConfigParcel[size];
    }
}
