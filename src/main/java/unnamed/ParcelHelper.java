package unnamed;

import android.os.BadParcelableException;
import android.os.IInterface;
import android.os.Parcel;

/** Helpers for hand-written binder calls. */
public final class ParcelHelper {
    public static int marker;
    public static int flag;

    private ParcelHelper() {
    }

    public static void writeInterface(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }

    public static void ensureFullyRead(Parcel parcel) {
        int left = parcel.dataAvail();
        if (left > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + left);
        }
    }
}
