package unnamed;

/**
 * Marks the collection types and iterators of this code.
 */
public interface CollectionMarker {
}
