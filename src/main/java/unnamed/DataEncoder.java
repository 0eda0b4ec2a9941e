/*
 * Contract for writing streamed data or a bitmap out.
 */
package unnamed;

/** Writes data to a file. */
public interface DataEncoder {
    boolean encodeStream(Object data, java.io.File file, EncodeOptions options);

    void saveBitmap(android.graphics.Bitmap bitmap);
}
