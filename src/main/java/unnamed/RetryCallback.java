package unnamed;

/**
 * Told how a bridge request ended; done is set once it has.
 */
public final class RetryCallback {
    public final Object owner;
    public final Object source;
    public final int code;
    public final boolean retry;
    public boolean done;

    public RetryCallback(Object owner, Object source, int code, boolean retry) {
        this.owner = owner;
        this.source = source;
        this.code = code;
        this.retry = retry;
    }
}
