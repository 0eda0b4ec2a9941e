/*
 * Subclass that adds no behaviour; split builds it with step 1.
 */
package unnamed;

/**
 * An IntProgression; split uses it for the indices of one part, both ends included.
 */
public final class IntRange extends IntProgression {
    public IntRange(int first, int last, int step) {
        super(first, last, step);
    }
}
