package unnamed;

/** The boolean flag that FlagValue reads for its Rollout constant. */
public final class RolloutFlags {
    public static final ValueSupplier flag = FlagStore.instance.booleanFlag("measurement.rollout", 0, false);
}
