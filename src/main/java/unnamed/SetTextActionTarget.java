package unnamed;

/** Marks the arguments that accessibility action set text (the text) reads from its Bundle. */
public final class SetTextActionTarget {
}
