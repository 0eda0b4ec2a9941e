/*
 * A checked exception, so callers must handle it; it keeps the underlying cause for tracing.
 */
package unnamed;

/** An archive that cannot be read. */
public class FileParseException extends Exception {
    public FileParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
