/*
 * Forwards content changes to IdentifierIdClient.notifyIdChanged with observerId, or logs an error
 * when no client is attached.
 */
package unnamed;

import android.database.ContentObserver;
import android.os.Handler;
import android.util.Log;

public final class IdentifierContentObserver extends ContentObserver {
    public IdentifierIdClient idClient;
    public int observerId;

    public IdentifierContentObserver(Handler handler) {
        super(handler);
    }

    @Override
    public final void onChange(boolean selfChange) {
        if (this.idClient != null) {
            // The call is static: idClient is only checked for null and is not called.
            IdentifierIdClient.notifyIdChanged(this.observerId);
            return;
        }
        Log.e("VMS_IDLG_SDK_Observer", "mIdentifierIdClient is null");
    }
}
