package unnamed;

/**
 * Each get() returns the same FeatureFlags, held by the LazyValue2 created with this singleton.
 */
public final class ProviderHolderA implements ValueSupplier {
   public static final ProviderHolderA INSTANCE = new ProviderHolderA();
   public final LazyValue2 provider;

   @Override
   public final Object get() {
      return (FeatureFlags)this.provider.value;
   }

   public ProviderHolderA() {
      FeatureFlags provider = new FeatureFlags();
      this.provider = new LazyValue2(provider);
   }
}
