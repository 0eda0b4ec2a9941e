/*
 * Turns a builder's aliased fields into fixed options: each drawable resolves to its first
 * non-zero alias, either cache flag enables memory caching, and the bitmap config is applied to
 * the decoder's options.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/** The settled options of a {@link DisplayOptionsBuilder}. */
public class DisplayOptions {
    public final int loadingRes;
    public final int emptyRes;
    public final int failRes;
    public final boolean cacheInMemory;
    public final boolean cacheOnDisk;
    public final ImageSize targetSize;
    public final BitmapCallback displayer;
    public final Bitmap.Config bitmapConfig;
    /** Which decode these options key (ImageDecodeState copies it). */
    public int key;
    /** The decoder's options, in the bitmap config set here. */
    public final BitmapFactory.Options decodingOptions = new BitmapFactory.Options();

    private static int first(int a, int b, int c) {
        // Picks the first non-zero: first(0, 7, 9) is 7; all zero gives 0.
        return a != 0 ? a : b != 0 ? b : c;
    }

    public DisplayOptions(DisplayOptionsBuilder b) {
        loadingRes = first(b.loadingImage, b.loadingImageRes, b.loadingDrawableId);
        emptyRes = first(b.emptyUriImage, b.emptyUriImageRes, b.emptyDrawableId);
        failRes = first(b.errorImage, b.failImageRes, b.failDrawableId);
        // Either builder flag turns memory caching on.
        cacheInMemory = b.cacheInMemory || b.cacheEnabled;
        cacheOnDisk = b.cacheOnDisk;
        targetSize = b.targetSize;
        displayer = b.displayer;
        bitmapConfig = b.bitmapConfig;
        // Null leaves BitmapFactory's default config; the builder sets ARGB_8888 unless
        // setBitmapConfig(null) was called.
        if (bitmapConfig != null) {
            decodingOptions.inPreferredConfig = bitmapConfig;
        }
    }
}
