/*
 * The FallbackFlags object is built once, when this class initializes, and is wrapped for callers.
 */
package unnamed;

/** Holds the FallbackFlags object, made once with this singleton. */
public final class FallbackFeature {
    public static final FallbackFeature instance = new FallbackFeature();
    public final InitializedValue supplier = new InitializedValue(new FallbackFlags());
}
