/*
 * Contract for a string-keyed store of bitmaps that supports lookup, insertion, listing the keys
 * and removal.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Collection;

public interface BitmapCache {
    Bitmap get(String key);

    boolean put2(String key, Bitmap bitmap);

    Collection keys();

    Bitmap remove(String key);
}
