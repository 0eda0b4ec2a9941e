/*
 * Holds delimiter characters with an int kind tag.
 */
package unnamed;

/**
 * The chars that split a text (see DelimitedSequence).
 */
public final class DelimiterArray {
    public final char[] delimiters;
    public final int kind;

    public DelimiterArray(char[] delimiters, int kind) {
        this.delimiters = delimiters;
        this.kind = kind;
    }
}
