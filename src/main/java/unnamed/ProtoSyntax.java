/*
 * A single marker object; only its identity matters.
 */
package unnamed;

/**
 * SYNTAX_CODE stands in ProtoSettings' field table beside the field names.
 */
public final class ProtoSyntax {
    public static final Object SYNTAX_CODE = new ProtoSyntax();
}
