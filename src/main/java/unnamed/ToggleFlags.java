/*
 * Declares the flag keyed "measurement.toggle" with default false, read through the supplier.
 */
package unnamed;

/** The boolean flag that FlagValue reads for its Toggle constant. */
public final class ToggleFlags {
    public static final ValueSupplier flag = FlagStore.instance.booleanFlag("measurement.toggle", 0, false);
}
