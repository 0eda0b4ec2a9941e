package unnamed;

/**
 * Each get() returns the same FeatureSettings, held by the InitializedValue created with this singleton.
 */
public final class ProviderHolderB implements ValueSupplier {
   public static final ProviderHolderB INSTANCE = new ProviderHolderB();
   public final InitializedValue provider;

   @Override
   public final Object get() {
      return (FeatureSettings)this.provider.value;
   }

   public ProviderHolderB() {
      FeatureSettings provider = new FeatureSettings();
      this.provider = new InitializedValue(provider);
   }
}
