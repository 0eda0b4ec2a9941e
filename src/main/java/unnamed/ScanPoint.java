package unnamed;

/** A point where the decoder saw part of a code, in preview pixels. */
public final class ScanPoint {
    public final float x;
    public final float y;

    public ScanPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
