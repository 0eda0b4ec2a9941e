package unnamed;

/**
 * A protocol-buffer message as a schema sees it; MessageInfo keeps the one its field table
 * belongs to.
 */
public interface ProtoSchema extends ResultProvider {
    /** How many bytes the message encodes to, as schema counts them. */
    int getSerializedSize(SchemaHandler schema);
}
