/*
 * Stores one long under a fixed key in the preferences the store gives. Each call to b edits and
 * applies that single value.
 */
package unnamed;

/** A long kept in an AppSettings file under a key; b sets it. */
public final class LongPref {
    public final AppSettings store;
    public final String key;

    public LongPref(AppSettings store, String key) {
        this.store = store;
        this.key = key;
    }

    public void b(long value) {
        store.getPreferences().edit().putLong(key, value).apply();
    }
}
