/*
 * The message names the offending index and the string length, e.g. "Unpaired surrogate at index 3
 * of 5".
 */
package unnamed;

/**
 * Thrown for a string that is not well-formed UTF-16 (an unpaired surrogate).
 */
public class IllFormedException extends IllegalArgumentException {
    public IllFormedException(int index, int length) {
        super("Unpaired surrogate at index " + index + " of " + length);
    }
}
