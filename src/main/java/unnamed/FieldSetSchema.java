package unnamed;

/** How a message's unknown fields are kept; ProtoUnknownFields merges them. */
public class FieldSetSchema {
}
