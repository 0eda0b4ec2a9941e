/*
 * A contract from string keys to bitmaps; put reports success as a boolean and remove returns a
 * bitmap.
 */
package unnamed;

/** A memory cache of bitmaps by key. */
public interface BitmapMemoryCache {
    android.graphics.Bitmap get(String key);

    boolean put(String key, android.graphics.Bitmap bitmap);

    android.graphics.Bitmap remove(String key);

    java.util.Collection keys();
}
