package unnamed;

/** The store that FlagValue's config flags are made in. */
public final class ConfigFlags {
    public static final FlagStore factory = FlagStore.instance;
}
