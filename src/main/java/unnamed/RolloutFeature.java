package unnamed;

/** Holds the RolloutFlags object, made once with this singleton. */
public final class RolloutFeature {
    public static final RolloutFeature instance = new RolloutFeature();
    public final LazyValue2 supplier = new LazyValue2(new RolloutFlags());
}
