/*
 * Holds one of two forms: each constructor sets its own fields and nulls the other form's fields.
 */
package unnamed;

/** An event carrying a payload, or a key and a value. */
public final class EventItem {
    public final EventPayload payload;
    public final String key;
    public final String value;

    public EventItem(EventPayload payload) {
        this.payload = payload;
        this.key = null;
        this.value = null;
    }

    public EventItem(String key, String value) {
        this.payload = null;
        this.key = key;
        this.value = value;
    }
}
