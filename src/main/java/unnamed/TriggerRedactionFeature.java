/*
 * Built when the class loads: one ProviderSupplier around a new TriggerRedactionFlags.
 */
package unnamed;

/** Hands out the TriggerRedactionFlags object, made once. */
public final class TriggerRedactionFeature {
    public static final ValueSupplier supplier = new ProviderSupplier(new TriggerRedactionFlags());
}
