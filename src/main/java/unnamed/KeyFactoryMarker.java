package unnamed;

/** Marks the key factories of this library. */
public interface KeyFactoryMarker {
}
