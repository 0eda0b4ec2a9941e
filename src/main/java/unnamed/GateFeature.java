package unnamed;

/** Holds the GateFlags object, made once with this singleton. */
public final class GateFeature {
    public static final GateFeature instance = new GateFeature();
    public final LazyValue2 supplier = new LazyValue2(new GateFlags());
}
