package unnamed;

/**
 * A protocol-buffer message as a schema sees it; MessageInfo keeps the one its field table
 * belongs to.
 */
public abstract class ProtoSchema implements ResultProvider {
    /** How many bytes the message encodes to, as schema counts them. */
    public abstract int getSerializedSize(SchemaHandler schema);
}
