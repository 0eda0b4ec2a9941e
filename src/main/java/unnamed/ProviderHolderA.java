package unnamed;

/**
 * Each get() returns the same FeatureFlags, held by the InitializedValue created with this singleton.
 */
public final class ProviderHolderA implements ValueSupplier {
   public static final ProviderHolderA INSTANCE = new ProviderHolderA();
   public final InitializedValue provider;

   @Override
   public final Object get() {
      return (FeatureFlags)this.provider.value;
   }

   public ProviderHolderA() {
      FeatureFlags provider = new FeatureFlags();
      this.provider = new InitializedValue(provider);
   }
}
