/*
 * A single static instance whose supplier wraps one PairedSwitchFlags, made when the class loads.
 */
package unnamed;

/** Holds the PairedSwitchFlags object, made once with this singleton. */
public final class PairedSwitchFeature {
    public static final PairedSwitchFeature instance = new PairedSwitchFeature();
    public final InitializedValue supplier = new InitializedValue(new PairedSwitchFlags());
}
