/*
 * Names barcode formats; only the UPC/EAN extension kind is defined.
 */
package unnamed;

public enum BarcodeKind {
    UPC_EAN_EXTENSION
}
