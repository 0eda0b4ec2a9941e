package unnamed;

/**
 * The message type of SimpleStringMessage's repeated field; no caller reads its fields.
 */
public final class ListItemMessage {
}
