/*
 * An immutable pairing of a BindingKey with a LoaderRegistry, both set in the constructor.
 */
package unnamed;

/** A key bound to the loader registry that serves it. */
public final class RegistryBinding {
    public final BindingKey key;
    public final LoaderRegistry registry;

    public RegistryBinding(BindingKey key, LoaderRegistry registry) {
        this.key = key;
        this.registry = registry;
    }
}
