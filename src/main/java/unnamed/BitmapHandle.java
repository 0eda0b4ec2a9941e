/*
 * Pairs a bitmap with the pool it belongs to; get hands out the stored bitmap itself.
 */
package unnamed;

/** A bitmap resource that goes back to its pool when released. */
public final class BitmapHandle implements ResourceHandle {
    public final BitmapPool pool;
    public final android.graphics.Bitmap bitmap;

    public BitmapHandle(BitmapPool pool, android.graphics.Bitmap bitmap) {
        this.pool = pool;
        this.bitmap = bitmap;
    }

    @Override
    public Object get() {
        return bitmap;
    }
}
