/*
 * An immutable pair of a fragment reference and the visibility it should end with.
 */
package unnamed;

/** A change to a fragment's view that ends in finalState (a View visibility). */
public final class ViewOperation {
    public final FragmentRef fragment;
    public final int finalState;

    public ViewOperation(FragmentRef fragment, int finalState) {
        this.fragment = fragment;
        this.finalState = finalState;
    }
}
