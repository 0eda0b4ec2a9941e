/*
 * A checked exception for button failures, with or without an underlying cause.
 */
package unnamed;

public final class ButtonException extends Exception {
    public ButtonException(String message) {
        super(message);
    }

    public ButtonException(String message, Throwable cause) {
        super(message, cause);
    }
}
