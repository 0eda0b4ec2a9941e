/*
 * Carries an account name, five boolean flags and a Context across a Parcel, with the Context
 * travelling as a binder. The constructor takes that binder and unwraps it back into the Context,
 * and writeToParcel does the reverse by wrapping the Context in a BinderWrapper. All fields are
 * written inside one object header as id-tagged entries: id 1 for the string, id 4 for the binder,
 * and ids 2, 3, 5, 6 and 8 for the flags in declaration order. Reading back goes through CREATOR.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class ConfigParcel extends SafeParcelBase {
  public static final Parcelable.Creator<ConfigParcel> CREATOR = new ConfigParcelCreator();
  
  public final String accountName;
  
  public final boolean firstFlag;
  
  public final boolean secondFlag;
  
  public final Context context;
  
  public final boolean thirdFlag;
  
  public final boolean fourthFlag;
  
  public final boolean fifthFlag;
  
  public ConfigParcel(String accountName, boolean firstFlag, boolean secondFlag, IBinder binder, boolean thirdFlag, boolean fourthFlag, boolean fifthFlag) {
    this.accountName = accountName;
    this.firstFlag = firstFlag;
    this.secondFlag = secondFlag;
    // The binder is converted to its interface and unwrapped, and the result is cast to Context,
    // so the unwrapped object must be a Context or the cast throws ClassCastException.
    this.context = (Context)BinderWrapper.unwrap(BinderWrapperStub.asInterface(binder));
    this.thirdFlag = thirdFlag;
    this.fourthFlag = fourthFlag;
    this.fifthFlag = fifthFlag;
  }
  
  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    // 20293 marks the start of the object header
    int start = ParcelWriter.beginObjectHeader(20293, parcel);
    ParcelWriter.writeString(parcel, 1, this.accountName, false);
    // Each flag is written as a header for its field id with a size of 4, then an int of 1 for
    // true or 0 for false; for example, firstFlag true gives a header for id 2 followed by the int
    // 1.
    ParcelWriter.writeHeader(parcel, 2, 4);
    parcel.writeInt(this.firstFlag ? 1 : 0);
    ParcelWriter.writeHeader(parcel, 3, 4);
    parcel.writeInt(this.secondFlag ? 1 : 0);
    ParcelWriter.writeIBinder(parcel, 4, new BinderWrapper(this.context));
    ParcelWriter.writeHeader(parcel, 5, 4);
    parcel.writeInt(this.thirdFlag ? 1 : 0);
    ParcelWriter.writeHeader(parcel, 6, 4);
    parcel.writeInt(this.fourthFlag ? 1 : 0);
    ParcelWriter.writeHeader(parcel, 8, 4);
    parcel.writeInt(this.fifthFlag ? 1 : 0);
    // Closes the object header opened at start; it has to come after every field write so the
    // object covers all of them.
    ParcelWriter.finishObjectHeader(start, parcel);
  }
}
