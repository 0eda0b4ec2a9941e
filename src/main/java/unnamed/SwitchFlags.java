/*
 * The boolean flag is registered with FlagStore once, on class load.
 */
package unnamed;

/** The boolean flag that FlagValue reads for its Switch constant. */
public final class SwitchFlags {
    public static final ValueSupplier flag = FlagStore.instance.booleanFlag("measurement.switch", 0, false);
}
