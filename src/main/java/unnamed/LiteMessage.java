/*
 * Each message starts with the shared UnknownFields.EMPTY instance.
 */
package unnamed;

/** A generated message that keeps the fields it did not recognise. */
public abstract class LiteMessage {
    public UnknownFields unknownFields = UnknownFields.EMPTY;
}
