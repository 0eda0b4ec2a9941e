/*
 * Binds a key and an AdContext to abstract hooks that subclasses fill in: a default, parsing from
 * text, casting a raw value, and reading and writing a cached value.
 */
package unnamed;

/** An ad setting of some type, kept under a key in a context; subclasses parse and cache it. */
public abstract class SettingValue {
    public final String key;
    public final AdContext context;

    public SettingValue(String key, AdContext context) {
        this.key = key;
        this.context = context;
    }

    public abstract Object getDefaultValue();

    public abstract Object parseValue(String text);

    public abstract Object castValue(Object rawValue);

    public abstract Object getCachedValue();

    public abstract void setCachedValue(Object value);
}
