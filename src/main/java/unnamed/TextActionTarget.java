package unnamed;

/** Marks the arguments that accessibility action set selection (start and end) reads from its Bundle. */
public final class TextActionTarget {
}
