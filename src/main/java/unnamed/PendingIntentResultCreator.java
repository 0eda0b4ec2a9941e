/*
 * Rebuilds a PendingIntentResult from a parcel. It reads field headers until the object's end
 * position, keeps field 1 as the PendingIntent and skips all other fields. A parcel without field
 * 1 yields a result holding null.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

public final class PendingIntentResultCreator
    implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // The returned value is the parcel position where this object's data ends, and it bounds the
    // read loop.
    int validateObjectHeader = ParcelReader.validateObjectHeader(parcel);
    PendingIntent pendingIntent = null;
    while (parcel.dataPosition() < validateObjectHeader) {
      int readHeader = parcel.readInt();
      // The char cast keeps only the low 16 bits as the field id, so header 0x00080001 selects
      // case 1.
      switch ((char) readHeader) {
        case 1:
          pendingIntent =
              (PendingIntent)
                  ParcelReader.createParcelable(parcel, readHeader, PendingIntent.CREATOR);
          break;
        default:
          ParcelReader.skipUnknownField(readHeader, parcel);
      }
    }
    // After the loop, ensureAtEnd checks the read position against the computed end.
    ParcelReader.ensureAtEnd(validateObjectHeader, parcel);
    return new PendingIntentResult(pendingIntent);
  }

  @Override
  public final Object[] newArray(int size) {
    return new PendingIntentResult[size];
  }
}
