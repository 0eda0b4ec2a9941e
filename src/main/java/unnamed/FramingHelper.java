package unnamed;

/** Frames a camera preview inside its container. */
public class FramingHelper {
}
