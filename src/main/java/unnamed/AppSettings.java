/*
 * Typed preference entries over one SharedPreferences: each LongPref, StringPref and BundlePref
 * field binds a key to this object, and B writes the fresh-install flag directly.
 */
package unnamed;

import android.content.SharedPreferences;

/** Settings kept in one SharedPreferences file. */
public class AppSettings {
    public final SharedPreferences preferences;

    public AppSettings(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }

    /** The AppContext these settings belong to. */
    public Object b;
    /**
     * These initializers run before the constructor body assigns preferences, so each entry is
     * created while preferences is still null and must not read it during construction.
     */
    public final LongPref w = new LongPref(this, "session_timeout");
    public final LongPref r = new LongPref(this, "last_reset_time");
    public final LongPref B = new LongPref(this, "B");
    public final LongPref C = new LongPref(this, "C");
    public final LongPref J = new LongPref(this, "J");
    public final StringPref H = new StringPref(this, "H");
    public final StringPref I = new StringPref(this, "I");
    public final BundlePref K = new BundlePref(this, "K");

    /** Records whether the app counts as freshly installed. */
    public void B(boolean freshInstall) {
        // apply writes asynchronously: the value is visible in memory at once and reaches disk
        // later.
        getPreferences().edit().putBoolean("fresh_install", freshInstall).apply();
    }
}
