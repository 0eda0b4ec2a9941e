/*
 * Holds a width and a height as plain ints, starting at 0.
 */
package unnamed;

public final class SizeValue {
    public int width;
    public int height;
}
