/*
 * This is an Error, not an Exception, so catch blocks written for Exception do not stop it.
 */
package unnamed;

/** A failure inside the coroutine machinery itself. */
public final class FatalCoroutineError extends Error {
    public FatalCoroutineError(String message, Throwable cause) {
        super(message, cause);
    }
}
