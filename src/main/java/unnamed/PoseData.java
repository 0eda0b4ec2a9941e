/*
 * Keeps a role's pose as a map from part names to image paths. It converts to and from a flat JSON
 * object through JsonModel's toJson and fromJson.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/** One pose of a role: part name ("base" = body, others = emotions) to image path. */
public final class PoseData extends JsonModel {
    public final HashMap<String, String> parts = new HashMap<>();

    @Override
    public final JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            // Each map entry becomes one JSON key. A failed put ends the loop, is logged, and the
            // object built so far is returned.
            for (String key : parts.keySet()) json.put(key, parts.get(key));
        } catch (JSONException e) {
            Logger4.log(e);
        }
        return json;
    }

    @Override
    public final int fromJson(JSONObject json) {
        // Clearing first means a null input leaves the map empty and returns 1; any other input
        // returns 0.
        parts.clear();
        if (json == null) return 1;
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // optString turns non-string values into their string form, so {"base":3} stores "3".
            parts.put(key, json.optString(key));
        }
        return 0;
    }
}
