package unnamed;

/** A point found in an image, with its coordinates as fields. */
public final class ResultPoint extends com.google.zxing.ResultPoint {
    public final float x;
    public final float y;

    public ResultPoint(float x, float y) {
        super(x, y);
        this.x = x;
        this.y = y;
    }

    static ResultPoint[] of(com.google.zxing.ResultPoint[] points) {
        ResultPoint[] result = new ResultPoint[points.length];
        for (int i = 0; i < points.length; i++) {
            result[i] = new ResultPoint(points[i].getX(), points[i].getY());
        }
        return result;
    }
}
