/*
 * The flag defaults to false; a FlagStore override under measurement.gate wins.
 */
package unnamed;

/** The boolean flag that FlagValue reads for its Gate constant. */
public final class GateFlags {
    public static final ValueSupplier flag = FlagStore.instance.booleanFlag("measurement.gate", 0, false);
}
