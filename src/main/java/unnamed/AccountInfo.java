/*
 * Parcelable value holding a version, a binder for an account accessor, a ConnectionResultData and
 * two flags, all fixed by the constructor. equals counts two instances as equal when their account
 * fields are equal and the accessors recovered from their binders match under Equality.areEqual;
 * version and both flags play no part in it. writeToParcel emits the five fields under ids 1 to 5
 * between an opening and a closing object header, and CREATOR handles the reverse direction.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class AccountInfo extends SafeParcelBase {
   public static final Parcelable.Creator<AccountInfo> CREATOR = new AccountInfoCreator();
   public final int version;
   public final IBinder accountAccessor;
   public final ConnectionResultData account;
   public final boolean saveDefaultAccount;
   public final boolean forceRefresh;

   public AccountInfo(int version, IBinder accountAccessor, ConnectionResultData account, boolean saveDefaultAccount, boolean forceRefresh) {
      this.version = version;
      this.accountAccessor = accountAccessor;
      this.account = account;
      this.saveDefaultAccount = saveDefaultAccount;
      this.forceRefresh = forceRefresh;
   }

   public final boolean equals(Object o) {
      if(o != null) {
         if(this == o) {
            return true;
         } else {
            if(o instanceof AccountInfo) {
               AccountInfo other = (AccountInfo)o;
               // this.account must be non-null here, because equals is called on it directly.
               if(!this.account.equals(other.account)) {
                  return false;
               }

               AccountAccessor otherAccessor = null;
               AccountAccessor ownAccessor;
               // A null binder yields a null accessor, so two null binders reach the final
               // comparison as null against null.
               if(this.accountAccessor == null) {
                  ownAccessor = null;
               } else {
                  int ownCode = AccountAccessorStub.code;
                  // queryLocalInterface returns the in-process implementation when the binder
                  // lives in this process; otherwise the binder is wrapped in a proxy that carries
                  // the interface descriptor.
                  IInterface ownLocal = this.accountAccessor.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                  if(ownLocal instanceof AccountAccessor) {
                     ownAccessor = (AccountAccessor)ownLocal;
                  } else {
                     ownAccessor = new AccountAccessorProxy(this.accountAccessor, "com.google.android.gms.common.internal.IAccountAccessor", 1);
                  }
               }

               if(other.accountAccessor != null) {
                  IBinder otherBinder = other.accountAccessor;
                  int otherCode = AccountAccessorStub.code;
                  IInterface otherLocal = otherBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                  if(otherLocal instanceof AccountAccessor) {
                     otherAccessor = (AccountAccessor)otherLocal;
                  } else {
                     otherAccessor = new AccountAccessorProxy(otherBinder, "com.google.android.gms.common.internal.IAccountAccessor", 1);
                  }
               }

               if(!Equality.areEqual(ownAccessor, otherAccessor)) {
                  return false;
               }
               return true;
            }

            return false;
         }
      } else {
         return false;
      }
   }

   public final void writeToParcel(Parcel parcel, int flags) {
      int pos = ParcelWriter.beginObjectHeader(20293, parcel);
      // Each scalar field is a header with its id and 4, followed by one int; the booleans are
      // written as 1 or 0.
      ParcelWriter.writeHeader(parcel, 1, 4);
      parcel.writeInt(this.version);
      ParcelWriter.writeIBinder(parcel, 2, this.accountAccessor);
      ParcelWriter.writeParcelable(parcel, 3, this.account, flags, false);
      ParcelWriter.writeHeader(parcel, 4, 4);
      parcel.writeInt((this.saveDefaultAccount?1:0));
      ParcelWriter.writeHeader(parcel, 5, 4);
      parcel.writeInt((this.forceRefresh?1:0));
      // This closes the header opened at pos, so it must follow every field write.
      ParcelWriter.finishObjectHeader(pos, parcel);
   }
}
