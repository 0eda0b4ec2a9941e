/*
 * Collects display settings as public fields for DisplayOptions to resolve.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * How an image shows: the drawables while loading, for an empty uri and on failure (each under
 * the names its callers use), decoding, caching and a displayer applied after loading.
 */
public class DisplayOptionsBuilder {
    /**
     * For each drawable, DisplayOptions uses the first non-zero of the three, in this field order.
     */
    public int loadingImage, loadingImageRes, loadingDrawableId;
    public int emptyUriImage, emptyUriImageRes, emptyDrawableId;
    public int errorImage, failImageRes, failDrawableId;
    public boolean cacheInMemory, cacheEnabled, cacheOnDisk;
    public ImageSize targetSize;
    public BitmapCallback displayer;
    public Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;

    public DisplayOptionsBuilder setBitmapConfig(Bitmap.Config config) {
        // Returns this so calls can be chained.
        this.bitmapConfig = config;
        return this;
    }
}
