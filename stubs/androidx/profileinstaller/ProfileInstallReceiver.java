// Stand-in for androidx.profileinstaller.ProfileInstallReceiver (AndroidX is not served here):
// a receiver that installs no profile; the code only sets its result code.
package androidx.profileinstaller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ProfileInstallReceiver extends BroadcastReceiver {
    /**
     * Every broadcast is ignored here, unlike the library's receiver.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
