/*
 * Wraps a callback and typeface so the delivery can be posted as a Runnable; run passes the
 * typeface on and never reads kind.
 */
package unnamed;

public final class TypefaceRunnable implements Runnable {
    public final int kind;
    public final FontCallback callback;
    public final android.graphics.Typeface typeface;

    public TypefaceRunnable(int kind, FontCallback callback, android.graphics.Typeface typeface) {
        this.kind = kind;
        this.callback = callback;
        this.typeface = typeface;
    }

    @Override
    public void run() {
        callback.onTypefaceRetrieved(typeface);
    }
}
