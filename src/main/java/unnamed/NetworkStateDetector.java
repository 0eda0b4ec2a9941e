/*
 * Reports the active network's type name, asking the connectivity service again on each call to
 * detect.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Names the current network ("WIFI", "MOBILE", ... or "None_Network"). */
public class NetworkStateDetector {
    public final Context context;
    /**
     * detect does not update this field; callers store its result themselves.
     */
    public String networkState = "None_Network";

    public NetworkStateDetector(Context context) {
        this.context = context;
    }

    public String detect() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and the lack of an active network both lead to None_Network.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // A network that is present but not connected also counts as None_Network.
        return info != null && info.isConnected() ? info.getTypeName() : "None_Network";
    }
}
