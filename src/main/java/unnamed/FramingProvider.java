/*
 * Supplies the rectangle and preview size that a viewfinder draws against.
 */
package unnamed;

/** What a viewfinder draws over: the framing rect and the camera preview size. */
public interface FramingProvider {
    android.graphics.Rect getFramingRect();

    PreviewSize getPreviewSize();
}
