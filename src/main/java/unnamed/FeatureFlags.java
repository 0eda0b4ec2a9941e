/*
 * Holds one flag created from the shared flag store, defaulting to false.
 */
package unnamed;

public final class FeatureFlags {
    public static final Flag flag = AdGlobals.flagStore.createFlag("45767976", false);
}
