/*
 * The two-argument constructor takes the cause first and the message second, the reverse of
 * RuntimeException's order.
 */
package unnamed;

/** An unchecked exception that carries a cause and, optionally, a message. */
public class BaseWrappedException extends RuntimeException {
    public BaseWrappedException() {
    }

    public BaseWrappedException(Throwable cause) {
        super(cause);
    }

    public BaseWrappedException(Throwable cause, String message) {
        super(message, cause);
    }
}
