/*
 * Immutable width and height pair; the constructor stores any int values exactly as given.
 */
package unnamed;

/** The size an image is decoded down to (at least), in pixels. */
public final class ImageSize {
    public final int width;
    public final int height;

    public ImageSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
