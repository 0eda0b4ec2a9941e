/*
 * Each reader takes a field header the caller has already read and gets the field's size through
 * readSize. For object fields it then moves the position to start plus size, so unread or
 * over-read bytes don't shift the next field. validateObjectHeader opens an object and returns its
 * end. Callers then loop over field headers, using the typed readers or skipUnknownField, and
 * finish with ensureAtEnd on that end. A size of 0 marks a null field.
 */
package unnamed;

import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/** Reads the safe-parcel layout that ParcelWriter writes. */
public final class ParcelReader {
    private ParcelReader() {
    }

    /**
     * The short form keeps the size in the high 16 bits; when those bits are all ones, the size is
     * the next int. Example: header 0x00080003 gives size 8 with nothing more read, while
     * 0xFFFF0003 reads the size from the following int. Either way, the position ends just past
     * the size.
     */
    public static int readSize(int header, Parcel parcel) {
        return (header & 0xFFFF0000) != 0xFFFF0000 ? (header >>> 16) & 0xFFFF : parcel.readInt();
    }

    /** Reads the object header and returns the position where the object's data ends. */
    public static int validateObjectHeader(Parcel parcel) {
        int header = parcel.readInt();
        int size = readSize(header, parcel);
        int start = parcel.dataPosition();
        // Only the low 16 bits are compared with 20293, and the size has already been read by
        // then.
        if ((char) header != 20293) {
            throw new BadParcelableException("Expected object header. Got 0x" + Integer.toHexString(header));
        }
        int end = start + size;
        // end < start catches a negative size from the extended form; end past dataSize means the
        // object claims more bytes than the parcel holds. Example: start 40, size 24 and dataSize
        // 60 give end 64, which throws.
        if (end < start || end > parcel.dataSize()) {
            throw new BadParcelableException("Size read is invalid start=" + start + " end=" + end);
        }
        return end;
    }

    public static void skipUnknownField(int header, Parcel parcel) {
        // This works for any field kind because the size counts only the data after the header,
        // and readSize has already consumed any extended size int.
        parcel.setDataPosition(parcel.dataPosition() + readSize(header, parcel));
    }

    public static void ensureAtEnd(int end, Parcel parcel) {
        // Both under-reads and over-reads fail, so every field up to end must be read or skipped.
        if (parcel.dataPosition() != end) {
            throw new BadParcelableException("Overread allowed size end=" + end);
        }
    }

    public static boolean readBoolean(int header, Parcel parcel) {
        // The size is read only to consume an extended size int; the value is always one int, and
        // nonzero means true.
        readSize(header, parcel);
        return parcel.readInt() != 0;
    }

    public static int readInt(int header, Parcel parcel) {
        // Same pattern: the size is ignored and one int is read.
        readSize(header, parcel);
        return parcel.readInt();
    }

    public static long readLong(int header, Parcel parcel) {
        // Same pattern: the size is ignored and one long is read.
        readSize(header, parcel);
        return parcel.readLong();
    }

    public static String readString(int header, Parcel parcel) {
        int size = readSize(header, parcel);
        // Size 0 is how ParcelWriter marks a null written with writeNull.
        if (size == 0) {
            return null;
        }
        int start = parcel.dataPosition();
        String value = parcel.readString();
        // Jumping to start + size, rather than trusting where readString stopped, skips any
        // padding or extra bytes.
        parcel.setDataPosition(start + size);
        return value;
    }

    public static byte[][] readByteArrays(int header, Parcel parcel) {
        int size = readSize(header, parcel);
        if (size == 0) {
            return null;
        }
        int start = parcel.dataPosition();
        // The array count comes first, then each entry as a Parcel byte array.
        byte[][] arrays = new byte[parcel.readInt()][];
        for (int i = 0; i < arrays.length; i++) {
            arrays[i] = parcel.createByteArray();
        }
        parcel.setDataPosition(start + size);
        return arrays;
    }

    public static Object createParcelable(Parcel parcel, int header, Parcelable.Creator creator) {
        int size = readSize(header, parcel);
        if (size == 0) {
            return null;
        }
        int start = parcel.dataPosition();
        // The creator reads its own layout; restoring the position afterwards keeps a creator that
        // reads too little or too much from shifting later fields.
        Object value = creator.createFromParcel(parcel);
        parcel.setDataPosition(start + size);
        return value;
    }

    public static Bundle readBundle(int header, Parcel parcel) {
        int size = readSize(header, parcel);
        if (size == 0) {
            return null;
        }
        int start = parcel.dataPosition();
        Bundle value = parcel.readBundle();
        parcel.setDataPosition(start + size);
        return value;
    }

    public static byte[] readByteArray(int header, Parcel parcel) {
        int size = readSize(header, parcel);
        if (size == 0) {
            return null;
        }
        int start = parcel.dataPosition();
        byte[] value = parcel.createByteArray();
        parcel.setDataPosition(start + size);
        return value;
    }

    public static IBinder readIBinder(int header, Parcel parcel) {
        int size = readSize(header, parcel);
        if (size == 0) {
            return null;
        }
        int start = parcel.dataPosition();
        IBinder value = parcel.readStrongBinder();
        parcel.setDataPosition(start + size);
        return value;
    }

    public static java.util.ArrayList readTypedList(Parcel parcel, int header, Parcelable.Creator creator) {
        int size = readSize(header, parcel);
        if (size == 0) {
            return null;
        }
        int start = parcel.dataPosition();
        // createTypedArrayList reads a count, then one item per entry through creator.
        java.util.ArrayList value = parcel.createTypedArrayList(creator);
        parcel.setDataPosition(start + size);
        return value;
    }

    /** A filter that tints a picture with color over its own pixels. */
    public static android.graphics.BlendModeColorFilter createColorFilter(int color) {
        // BlendModeColorFilter and BlendMode exist from API 29.
        return new android.graphics.BlendModeColorFilter(color, android.graphics.BlendMode.SRC_ATOP);
    }
}
