/*
 * A mutable pair of a row number and a codeword value, set by its users.
 */
package unnamed;

/** One PDF417 codeword found in a row. */
public final class BarcodeCodeword {
    public int rowNumber;
    public int value;
}
