/*
 * An immutable descriptor of a string setting; it stores the key, context and default as given and
 * reads nothing itself.
 */
package unnamed;

/** A string ad setting: its key, the context it is read in, and its default. */
public final class AdSlot {
    public final String key;
    public final AdContext context;
    public final String defaultValue;

    public AdSlot(String key, AdContext context, String defaultValue) {
        this.key = key;
        this.context = context;
        this.defaultValue = defaultValue;
    }
}
