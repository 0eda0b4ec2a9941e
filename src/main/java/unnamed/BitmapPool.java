/*
 * A sink that takes bitmaps back through put.
 */
package unnamed;

public interface BitmapPool {
    void put(android.graphics.Bitmap bitmap);
}
