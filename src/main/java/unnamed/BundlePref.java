/*
 * Stores a bundle as one flat JSON object in which every value is turned into text.
 */
package unnamed;

import android.os.Bundle;

import org.json.JSONObject;

/** A Bundle of strings kept in an AppSettings file as JSON under a key; M sets it (null removes it). */
public final class BundlePref {
    public final AppSettings store;
    public final String key;

    public BundlePref(AppSettings store, String key) {
        this.store = store;
        this.key = key;
    }

    public void M(Bundle bundle) {
        String text = null;
        if (bundle != null) {
            JSONObject json = new JSONObject();
            for (String name : bundle.keySet()) {
                try {
                    // String.valueOf turns any value into text: an int 1 is stored as "1" and a
                    // null value as "null", so value types are not kept.
                    json.put(name, String.valueOf(bundle.get(name)));
                } catch (org.json.JSONException e) {
                    throw new IllegalArgumentException(e);
                }
            }
            text = json.toString();
        }
        // apply changes the preferences in memory at once and writes them to disk in the
        // background.
        store.getPreferences().edit().putString(key, text).apply();
    }
}
