/*
 * The one-argument constructor supplies a new empty JSONObject, so data is non-null unless null is
 * passed to the other constructor.
 */
package unnamed;

import org.json.JSONObject;

/**
 * Search screen event: 2 word picked, 4 saved searches filtered, 6 compounds counted, 7 compound
 * panel asked for, 9 magnet results, 10 web-page results; data carries its values.
 */
public class UiEvent {
    public final int type;
    public final JSONObject data;

    public UiEvent(int type) {
        this(type, new JSONObject());
    }

    public UiEvent(int type, JSONObject data) {
        this.type = type;
        this.data = data;
    }
}
