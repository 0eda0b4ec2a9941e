package unnamed;

/** Holds the PairedSwitchFlags object, made once with this singleton. */
public final class PairedSwitchFeature {
    public static final PairedSwitchFeature instance = new PairedSwitchFeature();
    public final LazyValue2 supplier = new LazyValue2(new PairedSwitchFlags());
}
