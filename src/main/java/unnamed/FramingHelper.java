/*
 * strategy starts as a new ScalingStrategy, and targetSize stays null until it is assigned.
 */
package unnamed;

/** Frames a camera preview inside its container: the scaling strategy and the size it is fitted into. */
public class FramingHelper {
    public Object strategy = new ScalingStrategy();
    public Object targetSize;
}
