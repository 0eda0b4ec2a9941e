/*
 * Each object field is framed by beginObjectHeader and finishObjectHeader. The header and a zero
 * size go first, then the value, then the real size is patched in, so readers can skip the field
 * without knowing its type. A null value either writes nothing, so the reader never sees the
 * field, or, with writeNull, a short header of size 0 that ParcelReader turns back into null.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.Trace;

/**
 * Writes the safe-parcel layout: an object header whose size is filled in at the end, then fields
 * each led by a header int (field id in the low 16 bits, size in the high 16 bits, or 0xFFFF and a
 * following size int).
 */
public final class ParcelWriter {
    private ParcelWriter() {
    }

    public static void beginSection(String name) {
        // Trace.beginSection must be matched by Trace.endSection on the same thread.
        Trace.beginSection(name);
    }

    /** Returns the position just after the object header's size slot. */
    public static int beginObjectHeader(int id, Parcel parcel) {
        // 0xFFFF in the high bits selects the extended form, so the size slot that follows can
        // hold any int.
        parcel.writeInt(id | 0xFFFF0000);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static void finishObjectHeader(int start, Parcel parcel) {
        int end = parcel.dataPosition();
        // start - 4 is the placeholder written by beginObjectHeader. Example: start 100 and end
        // 124 write 24 at position 96, then the position returns to 124 for the next field.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static void writeHeader(Parcel parcel, int id, int size) {
        // The size is shifted into the high 16 bits; this file calls it only with size 0, which
        // readers take as null.
        parcel.writeInt(id | (size << 16));
    }

    public static void writeString(Parcel parcel, int id, String value, boolean writeNull) {
        if (value == null) {
            if (writeNull) {
                writeHeader(parcel, id, 0);
            }
            return;
        }
        int start = beginObjectHeader(id, parcel);
        parcel.writeString(value);
        finishObjectHeader(start, parcel);
    }

    public static void writeIBinder(Parcel parcel, int id, IBinder value) {
        if (value == null) {
            // A null binder writes no field at all; there is no writeNull choice here.
            return;
        }
        int start = beginObjectHeader(id, parcel);
        parcel.writeStrongBinder(value);
        finishObjectHeader(start, parcel);
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags, boolean writeNull) {
        if (value == null) {
            if (writeNull) {
                writeHeader(parcel, id, 0);
            }
            return;
        }
        int start = beginObjectHeader(id, parcel);
        // flags are passed straight to the value's writeToParcel.
        value.writeToParcel(parcel, flags);
        finishObjectHeader(start, parcel);
    }

    public static void writeBundle(Parcel parcel, int id, Bundle value, boolean writeNull) {
        if (value == null) {
            if (writeNull) {
                writeHeader(parcel, id, 0);
            }
            return;
        }
        int start = beginObjectHeader(id, parcel);
        parcel.writeBundle(value);
        finishObjectHeader(start, parcel);
    }

    public static void writeByteArray(Parcel parcel, int id, byte[] value, boolean writeNull) {
        if (value == null) {
            if (writeNull) {
                writeHeader(parcel, id, 0);
            }
            return;
        }
        int start = beginObjectHeader(id, parcel);
        parcel.writeByteArray(value);
        finishObjectHeader(start, parcel);
    }
}
