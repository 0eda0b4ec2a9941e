package unnamed;

/** Loads a model (a uri, an asset path...) as data. */
public interface ResourceLoader {
}
