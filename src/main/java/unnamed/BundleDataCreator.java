package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class BundleDataCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      Bundle secondBundle = null;
      String firstText = "";
      String secondText = "";
      String thirdText = "";
      Bundle firstBundle = null;
      String optionalText = null;
      int end = ParcelReader.validateObjectHeader(parcel);

      while(true) {
         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low bits of the header hold the field id.
            switch((char)header) {
               case '\u0001':
                  firstText = ParcelReader.readString(header, parcel);
                  break;
               case '\u0002':
                  firstBundle = ParcelReader.readBundle(header, parcel);
                  break;
               case '\u0003':
                  secondBundle = ParcelReader.readBundle(header, parcel);
                  break;
               case '\u0004':
                  optionalText = ParcelReader.readString(header, parcel);
                  break;
               case '\u0005':
                  secondText = ParcelReader.readString(header, parcel);
                  break;
               case '\u0006':
                  thirdText = ParcelReader.readString(header, parcel);
                  break;
               default:
                  ParcelReader.skipUnknownField(header, parcel);
            }
         }

         ParcelReader.ensureAtEnd(end, parcel);
         return new BundleData(firstText, firstBundle, secondBundle, optionalText, secondText, thirdText);
      }
   }

   @Override
   public final Object[] newArray(int size) {
      return new BundleData[size];
   }
}
