/*
 * Every get returns the same FlagStore.instance, which exists once the FlagStore class has
 * initialized.
 */
package unnamed;

/** Hands out the flag store, loading it on first use. */
public final class FlagInitializer {
    public static final ValueSupplier loader = () -> FlagStore.instance;

    private FlagInitializer() {
    }
}
