package unnamed;

/** Holds the RolloutFlags object, made once with this singleton. */
public final class RolloutFeature {
    public static final RolloutFeature instance = new RolloutFeature();
    public final InitializedValue supplier = new InitializedValue(new RolloutFlags());
}
