/*
 * Describes one option. The name, default and encoder are fixed, while keyBytes starts null.
 */
package unnamed;

/** A named option with a default value and the encoder that writes it into a digest. */
public final class OptionKey {
    public final String name;
    public final Object defaultValue;
    public final OptionEncoder encoder;
    /**
     * Not final, so it can be filled in after construction.
     */
    public byte[] keyBytes;

    public OptionKey(String name, Object defaultValue, OptionEncoder encoder) {
        this.name = name;
        this.defaultValue = defaultValue;
        this.encoder = encoder;
    }
}
