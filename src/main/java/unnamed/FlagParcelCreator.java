/*
 * Rebuilds a BooleanParcel by walking the fields of one parcel object up to its end position,
 * reading field 1 as the flag and skipping every other field. If field 1 never appears, the flag
 * stays false.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class FlagParcelCreator implements Parcelable.Creator {
  @Override
  public final Object[] newArray(int size) {
    return new BooleanParcel[size];
  }
  
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = ParcelReader.validateObjectHeader(parcel);
    boolean flag = false;
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      // Casting to char keeps the low 16 bits of the header, and those are compared with field id
      // 1.
      if ((char)header != '\001') {
        ParcelReader.skipUnknownField(header, parcel);
      } else {
        flag = ParcelReader.readBoolean(header, parcel);
      } 
    } 
    ParcelReader.ensureAtEnd(end, parcel);
    return new BooleanParcel(flag);
  }
}
