package unnamed;

/** A request that failed, with its cause. */
public final class RequestException extends Exception {
    public RequestException(Throwable cause, String message) {
        super(message, cause);
    }
}
