/*
 * factory is the FlagStore.instance captured when this class loads.
 */
package unnamed;

/** The store that FlagValue's trigger redaction flags are made in. */
public final class TriggerRedactionFlags {
    public static final FlagStore factory = FlagStore.instance;
}
