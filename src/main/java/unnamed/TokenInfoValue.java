/*
 * All three fields are final and set only by the constructor, so a value never changes after it is
 * built.
 */
package unnamed;

/** A token with its expiration time and the version of the response it came in. */
public final class TokenInfoValue {
    public final int version;
    public final long expirationTimestamp;
    public final String token;

    public TokenInfoValue(int version, long expirationTimestamp, String token) {
        this.version = version;
        this.expirationTimestamp = expirationTimestamp;
        this.token = token;
    }
}
