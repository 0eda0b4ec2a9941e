/*
 * Holds one mutable static int, marker, which starts at 0.
 */
package unnamed;

/** The thread-statistics tag a ping runs under. */
public final class PingTags {
    public static int marker;
}
