package unnamed;

/** The feature settings object that ProviderHolderB hands out; it has no state of its own. */
public final class FeatureSettings {
}
