/*
 * The flag is registered with FlagStore once, when this class first loads.
 */
package unnamed;

/** The string flag that FlagValue reads for its StringSwitch constant. */
public final class StringSwitchFlags {
    public static final ValueSupplier flag = FlagStore.instance.stringFlag(0, "measurement.string_switch", "");
}
