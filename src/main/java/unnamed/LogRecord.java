/*
 * Immutable wrapper for a single message string.
 */
package unnamed;

/** One logged message. */
public final class LogRecord {
    public final String message;

    public LogRecord(String message) {
        this.message = message;
    }
}
