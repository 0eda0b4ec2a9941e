/*
 * Holds a single FontLock reference, fixed at construction.
 */
package unnamed;

public final class ProviderHolder {
    public final FontLock provider;

    public ProviderHolder(FontLock provider) {
        this.provider = provider;
    }
}
