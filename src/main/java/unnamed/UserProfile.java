/*
 * Loads nickname and mid from the private "profile" preferences when built; the setters change
 * memory only, and save() writes both back.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** This device's nickname and id (mid) as the login gave them, kept across starts. */
public final class UserProfile {
    public final SharedPreferences prefs;
    public String nickname;
    public String mid;
    /** The device id: the mid, once the server gave one. */
    public String deviceId;

    public UserProfile(Context context) {
        prefs = context.getSharedPreferences("profile", Context.MODE_PRIVATE);
        nickname = prefs.getString("nickname", "");
        mid = prefs.getString("mid", "");
        // deviceId only mirrors mid, here and in setMid; save() never writes it on its own.
        deviceId = mid;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setMid(String mid) {
        this.mid = mid;
        this.deviceId = mid;
    }

    public void save() {
        // apply() updates the preferences in memory at once and writes them to disk in the
        // background.
        prefs.edit().putString("nickname", nickname).putString("mid", mid).apply();
    }
}
