package unnamed;

/** Marks the arguments that accessibility action set progress (the value) reads from its Bundle. */
public final class ProgressActionTarget {
}
