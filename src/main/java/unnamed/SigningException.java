/*
 * A checked exception that carries only a message for signing failures.
 */
package unnamed;

public final class SigningException extends Exception {
    public SigningException(String message) {
        super(message);
    }
}
