/*
 * Saves and restores one installation record as five keys in the private installation preferences.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the installation in shared preferences; nothing stored reads as status 2 (no id yet).
 */
public final class EntryStore {
    public final SharedPreferences prefs;

    public EntryStore(Context context) {
        this.prefs = context.getSharedPreferences("installation", Context.MODE_PRIVATE);
    }

    public InstallationEntry read() {
        return new InstallationRecord(this.prefs.getString("id", null), this.prefs.getInt("status", 2),
                this.prefs.getString("authToken", null), this.prefs.getLong("expiresIn", 0L),
                this.prefs.getLong("issuedAt", 0L));
    }

    public void write(InstallationEntry entry) {
        // Only InstallationRecord is accepted; any other InstallationEntry throws
        // ClassCastException here.
        InstallationRecord record = (InstallationRecord) entry;
        // commit, at the end of this chain, writes synchronously and blocks the caller until the
        // write is done; its boolean result is not checked.
        this.prefs.edit().putString("id", record.id).putInt("status", record.status)
                .putString("authToken", record.authToken).putLong("expiresIn", record.expiresIn)
                .putLong("issuedAt", record.issuedAt).commit();
    }
}
