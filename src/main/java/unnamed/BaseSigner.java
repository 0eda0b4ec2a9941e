/*
 * Holds the configuration and version that a concrete signer was built with; each signing step is
 * abstract and acts on a SignableRequest, and the key step also gets its Credentials.
 */
package unnamed;

/**
 * Signs storage requests: a date header, a region check, then the string to sign and the key.
 */
public abstract class BaseSigner {
    public final Object config;
    public final int version;

    public BaseSigner(Object config, int version) {
        this.config = config;
        this.version = version;
    }

    public abstract String buildStringToSign(SignableRequest request);

    public abstract void checkRegion(SignableRequest request);

    public abstract void computeSigningKey(SignableRequest request, Credentials credentials);

    public abstract void addDateHeader(SignableRequest request);
}
