package unnamed;

/**
 * Thrown when CBOR data breaks a rule, such as nesting too deep.
 */
public class ParseException2 extends Exception {
    public ParseException2(String message) {
        super(message);
    }
}
