/*
 * Factory called with the registry to produce one ResourceLoader.
 */
package unnamed;

/** Builds a model loader with the registry it may delegate to. */
public interface LoaderFactory {
    ResourceLoader buildLoader(LoaderRegistry registry);
}
