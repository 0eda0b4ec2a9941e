/*
 * Holds the numeric outcome of a connection attempt, where a code of 0 alone counts as success.
 */
package unnamed;

/** The outcome of connecting to a remote service. */
public final class ConnectionStatus {
    public final int code;

    public ConnectionStatus(int code) {
        this.code = code;
    }

    public boolean isSuccess() {
        // Any code other than 0, negative or positive, reads as a failure.
        return code == 0;
    }
}
