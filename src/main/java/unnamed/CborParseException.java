/*
 * A checked exception carrying only a message, no cause.
 */
package unnamed;

/**
 * Thrown when CBOR data breaks a rule, such as nesting too deep.
 */
public class CborParseException extends Exception {
    public CborParseException(String message) {
        super(message);
    }
}
