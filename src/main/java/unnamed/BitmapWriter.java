/*
 * Saves as PNG, for which the quality value 100 has no effect; the options argument is not read.
 */
package unnamed;

/** Writes a bitmap resource to a file as PNG. */
public class BitmapWriter {
    public boolean saveToDisk(BitmapHandle handle, java.io.File file, EncodeOptions options) {
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            return handle.bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            return false;
        }
    }
}
