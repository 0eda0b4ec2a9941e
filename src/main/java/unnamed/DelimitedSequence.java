/*
 * Holds text, its delimiters and a part limit for splitting.
 */
package unnamed;

/**
 * A text and the delimiters that split it; limit 0 means no limit on the parts.
 */
public final class DelimitedSequence {
    public final CharSequence input;
    public final DelimiterArray delimiters;
    public final int limit;

    public DelimitedSequence(CharSequence input, DelimiterArray delimiters, int limit) {
        this.input = input;
        this.delimiters = delimiters;
        this.limit = limit;
    }
}
