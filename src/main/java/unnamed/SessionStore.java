/*
 * Reads and writes one string under key jwt in the private pchat preferences. getToken returns an
 * empty string when nothing is saved, and setToken writes asynchronously through apply.
 */
package unnamed;

import android.content.Context;

import com.p2p.main.HSApplication;

/** The chat account's login token (a JWT), kept across starts. */
public final class SessionStore {
    public static String getToken() {
        return HSApplication.instance.getSharedPreferences("pchat", Context.MODE_PRIVATE).getString("jwt", "");
    }

    public static void setToken(String token) {
        HSApplication.instance.getSharedPreferences("pchat", Context.MODE_PRIVATE).edit().putString("jwt", token).apply();
    }
}
