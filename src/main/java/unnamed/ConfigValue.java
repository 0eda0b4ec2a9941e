package unnamed;

/**
 * The message type of a ProtoSettings field; no caller reads its fields.
 */
public final class ConfigValue {
}
