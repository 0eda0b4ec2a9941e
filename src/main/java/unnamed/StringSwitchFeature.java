/*
 * The eager singleton makes one StringSwitchFlags at class load and keeps it inside an
 * InitializedValue.
 */
package unnamed;

/** Holds the StringSwitchFlags object, made once with this singleton. */
public final class StringSwitchFeature {
    public static final StringSwitchFeature instance = new StringSwitchFeature();
    public final InitializedValue supplier = new InitializedValue(new StringSwitchFlags());
}
