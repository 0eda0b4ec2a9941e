package unnamed;

/**
 * Marks, in a message's field table, that the next field is checked against its enum's values.
 */
public final class ProtoSyntax {
    public static final Object SYNTAX_CODE = new ProtoSyntax();
}
