/*
 * A single static instance whose supplier wraps one PairedToggleFlags, made when the class loads.
 */
package unnamed;

/** Holds the PairedToggleFlags object, made once with this singleton. */
public final class PairedToggleFeature {
    public static final PairedToggleFeature instance = new PairedToggleFeature();
    public final InitializedValue supplier = new InitializedValue(new PairedToggleFlags());
}
