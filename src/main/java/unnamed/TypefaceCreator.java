/*
 * createFromFonts returns Typeface.DEFAULT in the requested style; the fonts and context passed in
 * are not read.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;

import java.util.List;

/** Makes a typeface of the given style from fetched fonts. */
public final class TypefaceCreator {
    public static final TypefaceCreator impl = new TypefaceCreator();

    public static Typeface createFromFonts(Context context, FontEntry[] fonts, int style) {
        return Typeface.create(Typeface.DEFAULT, style);
    }

    /**
     * Takes the first family as a FontEntry[], so an empty list throws IndexOutOfBoundsException
     * and any other element type throws ClassCastException.
     */
    public Typeface createWithFallback(Context context, List families, int style) {
        return createFromFonts(context, (FontEntry[]) families.get(0), style);
    }
}
