/*
 * Eager singleton that makes one SwitchFlags at class load and keeps it in an InitializedValue.
 */
package unnamed;

/** Holds the SwitchFlags object, made once with this singleton. */
public final class SwitchFeature {
    public static final SwitchFeature instance = new SwitchFeature();
    public final InitializedValue supplier = new InitializedValue(new SwitchFlags());
}
