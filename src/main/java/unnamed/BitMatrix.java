/*
 * Wraps ZXing's matrix and stores its width and height at construction; get passes x and y through
 * unchanged.
 */
package unnamed;

/** A two-dimensional matrix of bits (black modules are true), over ZXing's matrix. */
public final class BitMatrix {
    public final com.google.zxing.common.BitMatrix bits;
    public final int width;
    public final int height;

    public BitMatrix(com.google.zxing.common.BitMatrix bits) {
        this.bits = bits;
        this.width = bits.getWidth();
        this.height = bits.getHeight();
    }

    public boolean get(int x, int y) {
        return bits.get(x, y);
    }
}
