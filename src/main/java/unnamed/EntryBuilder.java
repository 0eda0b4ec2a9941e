/*
 * Collects installation fields; setStatus returns this for chaining, and build copies the current
 * values into a new InstallationRecord.
 */
package unnamed;

public final class EntryBuilder {
    public String id;
    public int status;
    public String authToken;
    public long expiresIn;
    public long issuedAt;

    public EntryBuilder setStatus(int status) {
        this.status = status;
        return this;
    }

    /**
     * Fields never set stay null or 0 in the built record.
     */
    public InstallationEntry build() {
        return new InstallationRecord(this.id, this.status, this.authToken, this.expiresIn, this.issuedAt);
    }
}
