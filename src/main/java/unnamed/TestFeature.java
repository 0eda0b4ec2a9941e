/*
 * Built when the class loads: one ProviderSupplier around a new TestFlags, shared through a static
 * field.
 */
package unnamed;

/** Hands out the TestFlags object, made once. */
public final class TestFeature {
    public static final ValueSupplier supplier = new ProviderSupplier(new TestFlags());
}
