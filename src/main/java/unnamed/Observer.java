package unnamed;

/**
 * Marks a type that observes; EmptyObserver is one that reacts to nothing.
 */
public interface Observer {
}
