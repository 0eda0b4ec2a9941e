/*
 * An immutable float pair that stores the coordinates as given.
 */
package unnamed;

/** A point of interest found on a barcode (image coordinates). */
public final class PointMark {
    public final float x;
    public final float y;

    public PointMark(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
