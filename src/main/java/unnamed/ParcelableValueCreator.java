/*
 * Rebuilds a ParcelItem by walking one parcel object's fields up to its end position: field 1 is
 * read as a string, 2 as a long, 3 as an int, and any other id is skipped. Fields that never
 * appear keep their defaults of null, 0 and 0. The values are passed to the constructor in int,
 * long, string order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableValueCreator implements Parcelable.Creator {
  @Override
  public final Object[] newArray(int size) {
    return new ParcelItem[size];
  }
  
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = ParcelReader.validateObjectHeader(parcel);
    int intValue = 0;
    long longValue = 0L;
    String stringValue = null;
    // A repeated field id overwrites the earlier value, so the last occurrence wins.
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      // the low 16 bits of the header hold the field id
      char fieldId = (char)header;
      if (fieldId != '\001') {
        if (fieldId != '\002') {
          if (fieldId != '\003') {
            ParcelReader.skipUnknownField(header, parcel);
          } else {
            intValue = ParcelReader.readInt(header, parcel);
          } 
        } else {
          longValue = ParcelReader.readLong(header, parcel);
        } 
      } else {
        stringValue = ParcelReader.readString(header, parcel);
      } 
    } 
    ParcelReader.ensureAtEnd(end, parcel);
    return new ParcelItem(intValue, longValue, stringValue);
  }
}
