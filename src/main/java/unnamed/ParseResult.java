/*
 * An immutable pair of a parsed value and a compressed flag; of() is shorthand for the
 * constructor.
 */
package unnamed;

public final class ParseResult {
    public final Object value;
    public final boolean compressed;

    public ParseResult(Object value, boolean compressed) {
        this.value = value;
        this.compressed = compressed;
    }

    public static ParseResult of(Object value, boolean compressed) {
        return new ParseResult(value, compressed);
    }
}
