/*
 * All three parts are final and fixed at construction; nothing here reads the setting's value.
 */
package unnamed;

/** A boolean ad setting: its key, the context it is read in, and its default. */
public final class Flag {
    public final String key;
    public final AdContext context;
    public final boolean defaultValue;

    public Flag(String key, AdContext context, boolean defaultValue) {
        this.key = key;
        this.context = context;
        this.defaultValue = defaultValue;
    }
}
