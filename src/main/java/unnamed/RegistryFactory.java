/*
 * Each create() call returns a new, separate LoaderRegistry.
 */
package unnamed;

/** Makes loader registries (kind 1). */
public final class RegistryFactory {
    public final int kind;

    public RegistryFactory(int kind) {
        this.kind = kind;
    }

    public LoaderRegistry create() {
        return new LoaderRegistry();
    }
}
