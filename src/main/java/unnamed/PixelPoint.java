/*
 * An immutable integer point; toResultPoint builds a fresh ResultPoint from x and y on each call.
 */
package unnamed;

/** A whole-pixel point of a BitMatrix. */
public final class PixelPoint {
    public final int x;
    public final int y;

    /** The last two arguments are defaults markers of the caller and carry no value. */
    public PixelPoint(int x, int y, int mask, byte marker) {
        this.x = x;
        this.y = y;
    }

    public ResultPoint toResultPoint() {
        return new ResultPoint(x, y);
    }
}
