/*
 * Three mutable fields, all null until set; the two values are boxed Longs.
 */
package unnamed;

/** A value that was expected, the value that came, and what it is. */
public final class RangeInfo {
    public Long expected;
    public Long actual;
    public String description;
}
