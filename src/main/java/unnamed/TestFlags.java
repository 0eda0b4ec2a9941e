/*
 * factory is the FlagStore.instance seen when this class loads.
 */
package unnamed;

/** The store that FlagValue's test flags are made in. */
public final class TestFlags {
    public static final FlagStore factory = FlagStore.instance;
}
