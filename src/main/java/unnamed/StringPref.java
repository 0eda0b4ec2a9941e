/*
 * Thin wrapper over the store's SharedPreferences for one key; a missing key reads as null.
 */
package unnamed;

/** A string kept in an AppSettings file under a key; o reads it, p sets it (null removes it). */
public final class StringPref {
    public final AppSettings store;
    public final String key;

    public StringPref(AppSettings store, String key) {
        this.store = store;
        this.key = key;
    }

    public String o() {
        return store.getPreferences().getString(key, null);
    }

    public void p(String value) {
        // apply updates memory at once and writes to disk in the background.
        store.getPreferences().edit().putString(key, value).apply();
    }
}
