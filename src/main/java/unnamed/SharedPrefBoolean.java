/*
 * Caches one boolean preference: getValue reads it from the store's preferences once, and setValue
 * saves it asynchronously with apply and updates the cached copy.
 */
package unnamed;

import android.content.SharedPreferences;

public final class SharedPrefBoolean {
    public final AppSettings store;
    public final String key;
    public final boolean defaultValue;
    public boolean loaded;
    public boolean value;

    public SharedPrefBoolean(AppSettings store, String key, boolean defaultValue) {
        this.store = store;
        NullChecks.checkNotEmpty(key);
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public final boolean getValue() {
        if (!this.loaded) {
            this.loaded = true;
            boolean defaultValue = this.defaultValue;
            this.value = this.store.getPreferences().getBoolean(this.key, defaultValue);
        }

        return this.value;
    }

    /**
     * loaded is not set here, so a first getValue after setValue still reads the preference, which
     * apply has already updated in memory.
     */
    public final void setValue(boolean value) {
        SharedPreferences.Editor editor = this.store.getPreferences().edit();
        String key = this.key;
        editor.putBoolean(key, value);
        editor.apply();
        this.value = value;
    }
}
