/*
 * Registers one boolean flag with FlagStore when the class loads; its default is false.
 */
package unnamed;

/** The boolean flag that FlagValue reads for its PairedToggle constant. */
public final class PairedToggleFlags {
    public static final ValueSupplier secondFlag = FlagStore.instance.booleanFlag("measurement.paired_toggle", 0, false);
}
