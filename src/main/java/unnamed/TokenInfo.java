package unnamed;

/**
 * Immutable record of a token, its validity flag and a timestamp.
 */
public final class TokenInfo {
    public final long timestamp;
    public final boolean valid;
    public final String token;

    public TokenInfo(String token, boolean valid, long timestamp) {
        this.token = token;
        this.valid = valid;
        this.timestamp = timestamp;
    }

    /** Builds a token value; TokenBuilder is the one builder. */
    public abstract static class Builder {
    }
}
