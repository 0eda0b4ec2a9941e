/*
 * Base for scene-data objects that round-trip through JSON; copy() depends on that round trip, so
 * a subclass needs a no-argument constructor and a toJson that writes everything its fromJson
 * reads.
 */
package unnamed;

import org.json.JSONObject;

/** A scene-data object read from (and written to) JSON. */
public abstract class JsonModel {
    public JSONObject toJson() {
        return new JSONObject();
    }

    /** Reads the fields; 0 on success. */
    public abstract int fromJson(JSONObject json);

    /** The script command this model stands for, or null when it is none. */
    public Object toCommand() {
        return null;
    }

    /** A new instance of the same class read back from {@link #toJson()}. */
    public Object copy() {
        try {
            // A missing or inaccessible no-argument constructor in the subclass surfaces as the
            // IllegalStateException below; the status fromJson returns is ignored.
            JsonModel model = getClass().getDeclaredConstructor().newInstance();
            model.fromJson(toJson());
            return model;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
