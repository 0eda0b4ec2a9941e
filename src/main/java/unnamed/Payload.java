/*
 * An immutable wrapper around a byte array, which may be null.
 */
package unnamed;

/**
 * A parcelled byte payload (field 2 of its parcel); null when the parcel held none.
 */
public final class Payload {
    public final byte[] payload;

    public Payload(byte[] payload) {
        this.payload = payload;
    }
}
