/*
 * Base checked exception type taking only a message.
 */
package unnamed;

/** A checked failure with a message. */
public class CheckedException extends Exception {
    public CheckedException(String message) {
        super(message);
    }
}
