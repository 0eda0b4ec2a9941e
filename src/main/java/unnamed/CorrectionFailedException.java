/*
 * Checked exception carrying a message about an uncorrectable code word.
 */
package unnamed;

/** Thrown when a Reed-Solomon code word has more errors than it can correct. */
public final class CorrectionFailedException extends Exception {
    public CorrectionFailedException(String message) {
        super(message);
    }
}
