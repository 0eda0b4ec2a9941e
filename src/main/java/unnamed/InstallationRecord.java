/*
 * Immutable installation entry holding the id, status, auth token and expiry data. toBuilder
 * copies all five fields into a new EntryBuilder, so a changed copy can be built without touching
 * this record.
 */
package unnamed;

public final class InstallationRecord extends InstallationEntry {
    public final String id;
    public final int status;
    public final String authToken;
    /**
     * expiresIn and issuedAt are stored exactly as given; no unit conversion happens here.
     */
    public final long expiresIn;
    public final long issuedAt;

    public InstallationRecord(String id, int status, String authToken, long expiresIn, long issuedAt) {
        this.id = id;
        this.status = status;
        this.authToken = authToken;
        this.expiresIn = expiresIn;
        this.issuedAt = issuedAt;
    }

    @Override
    public int getStatus() {
        return this.status;
    }

    @Override
    public EntryBuilder toBuilder() {
        EntryBuilder builder = new EntryBuilder();
        builder.id = this.id;
        builder.status = this.status;
        builder.authToken = this.authToken;
        builder.expiresIn = this.expiresIn;
        builder.issuedAt = this.issuedAt;
        return builder;
    }
}
