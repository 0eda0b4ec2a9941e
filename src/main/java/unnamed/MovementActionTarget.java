package unnamed;

/** Marks the arguments that accessibility action next/previous at movement granularity (granularity, extend selection) reads from its Bundle. */
public final class MovementActionTarget {
}
