/*
 * Static helpers for hand-built binder Parcels: writing an interface as its binder, writing a
 * Parcelable behind a presence int, and checking after a read that no bytes were left over.
 */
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
        // A null interface writes a null binder, which the reading side gets back as null from
        // readStrongBinder.
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }

    /** Writes 1 and the value, or 0 for null (or a value that is not Parcelable). */
    public static void writeParcelable(Parcel parcel, Object value) {
        if (value instanceof android.os.Parcelable) {
            // Flag 1 tells the reader that a value follows; the value is then written with no
            // flags.
            parcel.writeInt(1);
            ((android.os.Parcelable) value).writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
    }

    public static void ensureFullyRead(Parcel parcel) {
        // dataAvail is dataSize minus dataPosition, so any leftover bytes throw, e.g. 8 unread
        // bytes of a 48-byte reply.
        int left = parcel.dataAvail();
        if (left > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + left);
        }
    }
}
