/*
 * Loads config.json from the cache directory into a JSONObject and serves URL-decoded string and
 * boolean values from it, falling back to a caller default. load must run before any getter,
 * because config stays null until then.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigStore {
    public JSONObject config;

    public final String getString(String k, String def) {
        try {
            String string = config.getString(k);
            return URLDecoder.decode(string, "utf-8");
        } catch (JSONException | UnsupportedEncodingException e) {
            // A missing key or a failed decode returns def as it is, without decoding it.
            return def;
        }
    }

    /** A stored "true" (any case) is true; a missing key falls back to def. */
    public final boolean getBoolean(String k, String def) {
        return Boolean.parseBoolean(getString(k, def));
    }

    public final void load() {
        // When there is no file, config becomes an empty object, so every getter returns its
        // default.
        if (!CacheDirectory.getFile("config.json").exists()) {
            this.config = new JSONObject();
        } else {
            String json = FileUtils.readFileAsString(CacheDirectory.getFile("config.json"));
            try {
                this.config = new JSONObject(json);
            } catch (JSONException e) {
                e.printStackTrace();
                this.config = new JSONObject();
            }
        }
    }
}
