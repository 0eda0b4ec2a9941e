/*
 * The flag defaults to false; an override stored in FlagStore under measurement.fallback wins.
 */
package unnamed;

/** The boolean flag that FlagValue reads for its Fallback constant. */
public final class FallbackFlags {
    public static final ValueSupplier flag = FlagStore.instance.booleanFlag("measurement.fallback", 0, false);
}
