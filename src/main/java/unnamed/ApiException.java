/*
 * Unchecked, so callers need not declare it; the error code is carried as the message.
 */
package unnamed;

/**
 * A failure the API reports with an error code as its message (e.g. "InvalidSignature").
 */
public class ApiException extends RuntimeException {
    public ApiException(String code) {
        super(code);
    }
}
