/*
 * Rebuilds a CredentialDescriptor from a parcel. It first reads an object header that gives the
 * end position, then walks tagged fields until reaching that end. Field id 2 holds a string, 3 a
 * byte array and 4 a list of Transport objects. Any other id is skipped, so extra fields don't
 * stop the read.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fido.common.Transport;

import java.util.ArrayList;

public final class CredentialCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        String str = null;
        byte[] bytes = null;
        ArrayList transports = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The cast to char keeps the low 16 bits of the header int, and the switch matches
            // those bits as the field id.
            switch ((char) readInt) {
                case 2:
                    str = ParcelReader.readString(readInt, parcel);
                    break;
                case 3:
                    bytes = ParcelReader.readByteArray(readInt, parcel);
                    break;
                case 4:
                    transports = ParcelReader.readTypedList(parcel, readInt, Transport.CREATOR);
                    break;
                default:
                    ParcelReader.skipUnknownField(readInt, parcel);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(end, parcel);
        // A field that never appeared in the parcel stays null in the new descriptor.
        return new CredentialDescriptor(str, bytes, transports);
    }

    @Override
    public final Object[] newArray(int i) {
        return new CredentialDescriptor[i];
    }
}
