/*
 * Rebuilds an AccountInfo from a parcel laid out as numbered fields. The object header gives the
 * end position, and then each field header is read and dispatched by its id until that end is
 * reached. The five values collected go to the AccountInfo constructor in field order.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/** Reads an AccountInfo back from its safe-parcel layout (fields 1 to 5). */
public final class AccountInfoCreator implements Parcelable.Creator<AccountInfo> {
    @Override
    public AccountInfo createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        // Fields the parcel lacks keep these defaults: version 0, no binder, no account, and both
        // flags false.
        int version = 0;
        IBinder accountAccessor = null;
        ConnectionResultData account = null;
        boolean saveDefaultAccount = false;
        boolean forceRefresh = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the header's low 16 bits as the field id, so header 0x00080003
            // is field 3.
            switch ((char) header) {
                case 1:
                    version = ParcelReader.readInt(header, parcel);
                    break;
                case 2:
                    accountAccessor = ParcelReader.readIBinder(header, parcel);
                    break;
                case 3:
                    account = (ConnectionResultData) ParcelReader.createParcelable(parcel, header, ConnectionResultData.CREATOR);
                    break;
                case 4:
                    saveDefaultAccount = ParcelReader.readBoolean(header, parcel);
                    break;
                case 5:
                    forceRefresh = ParcelReader.readBoolean(header, parcel);
                    break;
                // Unknown ids are skipped, so a parcel with extra fields still reads.
                default:
                    ParcelReader.skipUnknownField(header, parcel);
            }
        }
        ParcelReader.ensureAtEnd(end, parcel);
        return new AccountInfo(version, accountAccessor, account, saveDefaultAccount, forceRefresh);
    }

    @Override
    public AccountInfo[] newArray(int size) {
        return new AccountInfo[size];
    }
}
