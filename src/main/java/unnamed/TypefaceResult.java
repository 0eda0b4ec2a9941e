/*
 * Immutable pair set by the constructor and read through the public final fields.
 */
package unnamed;

/** Outcome of a font request: resultCode 0 and the typeface, or a failure code. */
public final class TypefaceResult {
    public final int resultCode;
    public final android.graphics.Typeface typeface;

    public TypefaceResult(int resultCode, android.graphics.Typeface typeface) {
        this.resultCode = resultCode;
        this.typeface = typeface;
    }
}
