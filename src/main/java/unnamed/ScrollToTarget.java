package unnamed;

/** Marks the arguments that accessibility action scroll to position (row and column) reads from its Bundle. */
public final class ScrollToTarget {
}
