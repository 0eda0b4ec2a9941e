/*
 * Keeps one shared GridSampler; the private constructor stops instances of the holder.
 */
package unnamed;

/** The grid sampler in use. */
public final class GridSamplerHolder {
    public static final GridSampler sampler = new GridSampler();

    private GridSamplerHolder() {
    }
}
