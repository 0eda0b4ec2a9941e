package unnamed;

/**
 * A repeated int field.
 */
public class IntList extends AbstractProtoList {
}
