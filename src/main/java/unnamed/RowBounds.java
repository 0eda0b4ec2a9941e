package unnamed;

/** The rows a PDF417 detection column covers. */
public final class RowBounds {
    public int minRow;
    public int maxRow;

    public RowBounds(RowBounds other) {
        this.minRow = other.minRow;
        this.maxRow = other.maxRow;
    }
}
