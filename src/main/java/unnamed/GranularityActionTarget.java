package unnamed;

/** Marks the arguments that accessibility action next/previous HTML element (element type) reads from its Bundle. */
public final class GranularityActionTarget {
}
