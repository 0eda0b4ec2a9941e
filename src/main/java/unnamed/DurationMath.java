/*
 * Holds a single constant, 1; the private constructor blocks instances.
 */
package unnamed;

/** Duration arithmetic settings: the number of low bits that tell a duration's unit. */
public final class DurationMath {
    public static final int scale = 1;

    private DurationMath() {
    }
}
