/*
 * All three fields are final and set once; null arguments are stored as given, without any check.
 */
package unnamed;

/** The key and value types of a map entry, and its default value. */
public final class EntryMetadata {
    public final ValueType keyType;
    public final ValueType valueType;
    public final Object defaultValue;

    public EntryMetadata(ValueType keyType, ValueType valueType, Object defaultValue) {
        this.keyType = keyType;
        this.valueType = valueType;
        this.defaultValue = defaultValue;
    }
}
