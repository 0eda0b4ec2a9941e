/*
 * A base holding two ints and a FramingHelper, all final and set once in the constructor.
 */
package unnamed;

/** Two ints and the framing helper they apply to. */
public abstract class PairSpecBase {
    public final int first;
    public final int second;
    public final FramingHelper helper;

    public PairSpecBase(int first, int second, FramingHelper helper) {
        this.first = first;
        this.second = second;
        this.helper = helper;
    }
}
