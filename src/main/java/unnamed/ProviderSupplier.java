/*
 * A ValueSupplier that returns the same stored object from every get() call, including null when
 * it was built with null.
 */
package unnamed;

/** Hands out one object that was made before it. */
public final class ProviderSupplier implements ValueSupplier {
    public final Object value;

    public ProviderSupplier(Object value) {
        this.value = value;
    }

    @Override
    public Object get() {
        return value;
    }
}
