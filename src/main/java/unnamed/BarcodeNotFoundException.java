/*
 * A checked exception with no message; create returns a new instance on every call.
 */
package unnamed;

/** No barcode (or no valid one) was found where one was looked for. */
public final class BarcodeNotFoundException extends Exception {
    public static BarcodeNotFoundException create() {
        return new BarcodeNotFoundException();
    }
}
