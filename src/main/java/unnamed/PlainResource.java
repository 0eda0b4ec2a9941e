package unnamed;

/**
 * A resource that ProviderFactory creates for its kind.
 */
public final class PlainResource {
}
