/*
 * Builds a TokenInfoValue from a token, an expiration timestamp and a version.
 */
package unnamed;

public final class TokenBuilder extends TokenInfo.Builder {
    public String token;

    public long expirationTimestamp;

    public int version;

    public byte initFlags;

    public final TokenInfoValue build() {
        // initFlags must equal exactly 1; any other value, including 0, goes to the illegal-state
        // helper and nothing is built.
        if (this.initFlags == 1) {
            String token = this.token;
            long timestamp = this.expirationTimestamp;
            int version = this.version;
            return new TokenInfoValue(version, timestamp, token);
        }
        ExceptionUtils.throwIllegalState("Missing required properties: tokenExpirationTimestamp");
        return null;
    }
}
