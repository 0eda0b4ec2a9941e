/*
 * GateFlags is built once, when this class initializes, and is wrapped for callers.
 */
package unnamed;

/** Holds the GateFlags object, made once with this singleton. */
public final class GateFeature {
    public static final GateFeature instance = new GateFeature();
    public final InitializedValue supplier = new InitializedValue(new GateFlags());
}
