/*
 * Immutable; it keeps only the result code, not the font file itself.
 */
package unnamed;

/** One font file a provider returned, with its result code (0 when usable). */
public final class FontEntry {
    public final int resultCode;

    public FontEntry(int resultCode) {
        this.resultCode = resultCode;
    }
}
