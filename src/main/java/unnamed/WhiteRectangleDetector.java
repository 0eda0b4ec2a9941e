/*
 * Wraps ZXing's white rectangle detector: the constructors pass it the ZXing matrix held in
 * image.bits, and detect maps its corner points through ResultPoint.of.
 */
package unnamed;

import com.google.zxing.NotFoundException;

/** Finds the corners of the white-bordered region around a point, through ZXing's detector. */
public final class WhiteRectangleDetector {
    public final com.google.zxing.common.detector.WhiteRectangleDetector detector;

    public WhiteRectangleDetector(BitMatrix image) throws NotFoundException {
        this.detector = new com.google.zxing.common.detector.WhiteRectangleDetector(image.bits);
    }

    /**
     * initSize, x and y reach ZXing unchanged, and ZXing throws NotFoundException when that
     * starting window reaches outside the image.
     */
    public WhiteRectangleDetector(BitMatrix image, int initSize, int x, int y) throws NotFoundException {
        this.detector = new com.google.zxing.common.detector.WhiteRectangleDetector(image.bits, initSize, x, y);
    }

    public ResultPoint[] detect() throws NotFoundException {
        return ResultPoint.of(detector.detect());
    }
}
