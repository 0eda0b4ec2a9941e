/*
 * A BitmapCallback that writes each loaded bitmap to the file name inside loader.cacheDir; it does
 * nothing when a load starts.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.File;

/** Keeps an image loaded from its url in the loader's cache folder under its name. */
public final class UrlImageTask implements BitmapCallback {
    public final ImageCacheLoader loader;
    public final String name;
    public final int kind;

    public UrlImageTask(ImageCacheLoader loader, String name, int kind) {
        this.loader = loader;
        this.name = name;
        this.kind = kind;
    }

    @Override
    public void onBitmapLoaded(ImageRequest request, Bitmap bitmap) {
        // A failed load (null bitmap) or a loader with no cache folder writes nothing.
        if (bitmap != null && loader.cacheDir != null) {
            FileUtils.saveBitmap(bitmap, new File(loader.cacheDir, name));
        }
    }

    @Override
    public void onStarted() {
    }
}
