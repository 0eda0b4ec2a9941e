/*
 * One static instance; its supplier wraps a ToggleFlags made when that instance is built.
 */
package unnamed;

/** Holds the ToggleFlags object, made once with this singleton. */
public final class ToggleFeature {
    public static final ToggleFeature instance = new ToggleFeature();
    public final InitializedValue supplier = new InitializedValue(new ToggleFlags());
}
