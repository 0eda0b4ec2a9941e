package unnamed;

/** Holds the FallbackFlags object, made once with this singleton. */
public final class FallbackFeature {
    public static final FallbackFeature instance = new FallbackFeature();
    public final LazyValue2 supplier = new LazyValue2(new FallbackFlags());
}
