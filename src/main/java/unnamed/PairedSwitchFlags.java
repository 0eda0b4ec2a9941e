/*
 * Registers one boolean flag with FlagStore when the class loads; its default is false.
 */
package unnamed;

/** The boolean flag that FlagValue reads for its PairedSwitch constant. */
public final class PairedSwitchFlags {
    public static final ValueSupplier secondFlag = FlagStore.instance.booleanFlag("measurement.paired_switch", 0, false);
}
