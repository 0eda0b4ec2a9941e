/*
 * Holds a minimum and a preferred size, both starting at 0.
 */
package unnamed;

public final class SizeSpec {
    public int minSize;
    public int preferredSize;
}
