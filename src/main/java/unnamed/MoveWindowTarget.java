package unnamed;

/** Marks the arguments that accessibility action move window (x and y) reads from its Bundle. */
public final class MoveWindowTarget {
}
