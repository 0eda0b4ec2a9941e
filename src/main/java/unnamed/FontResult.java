/*
 * The typeface constructor sets result 0, and the code constructor leaves typeface null, so
 * FontResult(0) holds neither a typeface nor a failure code.
 */
package unnamed;

import android.graphics.Typeface;

/** A fetched typeface, or the code of why there is none. */
public final class FontResult {
    public final Typeface typeface;
    public final int result;

    public FontResult(Typeface typeface) {
        this.typeface = typeface;
        this.result = 0;
    }

    public FontResult(int result) {
        this.typeface = null;
        this.result = result;
    }
}
