/*
 * Adapts ZXing's shared grid sampler to this package's BitMatrix. It unwraps the image's bits on
 * the way in, wraps the sampled matrix on the way out and passes ZXing's NotFoundException
 * through.
 */
package unnamed;

import com.google.zxing.NotFoundException;
import com.google.zxing.common.PerspectiveTransform;

/** Samples a square grid of modules out of an image, through ZXing's grid sampler. */
public final class GridSampler {
    public BitMatrix sampleGrid(BitMatrix image, int dimensionX, int dimensionY, PerspectiveTransform transform) throws NotFoundException {
        return new BitMatrix(com.google.zxing.common.GridSampler.getInstance().sampleGrid(image.bits, dimensionX, dimensionY, transform));
    }
}
