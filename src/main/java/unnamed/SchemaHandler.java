package unnamed;

/**
 * Knows the fields of one message type and how many bytes a message of it encodes to.
 */
public interface SchemaHandler {
    int getSerializedSize(Object message);
}
