package unnamed;

/** Extra facts a decoded barcode may carry. */
public enum ResultMetaKey {
    SUGGESTED_PRICE
}
