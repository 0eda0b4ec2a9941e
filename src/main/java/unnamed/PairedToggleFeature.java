package unnamed;

/** Holds the PairedToggleFlags object, made once with this singleton. */
public final class PairedToggleFeature {
    public static final PairedToggleFeature instance = new PairedToggleFeature();
    public final LazyValue2 supplier = new LazyValue2(new PairedToggleFlags());
}
