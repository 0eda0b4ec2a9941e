package unnamed;

/**
 * The message type of an ItemListMessage field; no caller reads its fields.
 */
public final class ItemTwo {
}
