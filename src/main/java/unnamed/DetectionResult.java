/*
 * Holds what detection produced: the sampled bit grid, corner points, whether compact, data block
 * and layer counts, and errors corrected.
 */
package unnamed;

/** What QrDetector found: the sampled modules, the corners, and the code's parameters. */
public final class DetectionResult {
    public final BitMatrix bits;
    public final ResultPoint[] points;
    public final boolean compact;
    public final int dataBlocks;
    public final int layers;
    public final int errorsCorrected;

    public DetectionResult(BitMatrix bits, ResultPoint[] points, boolean compact, int dataBlocks, int layers, int errorsCorrected) {
        this.bits = bits;
        this.points = points;
        this.compact = compact;
        this.dataBlocks = dataBlocks;
        this.layers = layers;
        this.errorsCorrected = errorsCorrected;
    }
}
