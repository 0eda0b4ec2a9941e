package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;

import java.net.Inet4Address;
import java.net.Inet6Address;

/** Tells which IP stacks the current network has: 0 unknown, 1 IPv4 only, 2 both, 3 IPv6 only. */
public class ConfigHolder {
    public int getMode(Context context) {
        ConnectivityManager manager = context == null ? null : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        LinkProperties link = manager == null ? null : manager.getLinkProperties(manager.getActiveNetwork());
        if (link == null) {
            return 0;
        }
        boolean v4 = false;
        boolean v6 = false;
        for (LinkAddress address : link.getLinkAddresses()) {
            v4 |= address.getAddress() instanceof Inet4Address;
            v6 |= address.getAddress() instanceof Inet6Address && !address.getAddress().isLinkLocalAddress();
        }
        return v4 ? (v6 ? 2 : 1) : (v6 ? 3 : 0);
    }
}
