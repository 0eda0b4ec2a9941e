/*
 * Wraps an underlying cause so it reaches the callback's onException.
 */
package unnamed;

/** A download that failed with an I/O error. */
public final class DownloadException extends Exception {
    public DownloadException(Throwable cause) {
        super(cause);
    }
}
