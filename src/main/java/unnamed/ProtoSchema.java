package unnamed;

/**
 * A protocol-buffer message as a schema sees it; MessageInfo keeps the one its field table
 * belongs to.
 */
public abstract class ProtoSchema implements ResultProvider {
}
