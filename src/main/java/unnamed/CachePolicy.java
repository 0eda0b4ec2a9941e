/*
 * Answers priority, caching and reuse questions for encode options, drawables and bitmaps.
 */
package unnamed;

/** Cache/encode policy answers of an image resource. */
public interface CachePolicy {
    int getPriority(EncodeOptions options);

    boolean shouldCache(android.graphics.drawable.Drawable drawable);

    boolean isReusable(android.graphics.Bitmap bitmap);
}
