/*
 * Holds a target width and height, both starting at 0.
 */
package unnamed;

public final class SizeTarget {
    public int targetWidth;
    public int targetHeight;
}
