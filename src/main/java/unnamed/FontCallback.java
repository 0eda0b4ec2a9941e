/*
 * Subclasses receive either the retrieved typeface or an int reason code for the failure.
 */
package unnamed;

public abstract class FontCallback {
    public abstract void onTypefaceRetrieved(android.graphics.Typeface typeface);

    public abstract void onTypefaceRequestFailed(int reason);
}
