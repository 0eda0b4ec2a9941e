package unnamed;

/** Hands out the ConfigFlags object, made once. */
public final class ConfigFeature {
    public static final ValueSupplier supplier = new ProviderSupplier(new ConfigFlags());
}
