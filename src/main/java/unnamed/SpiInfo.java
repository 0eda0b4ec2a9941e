/*
 * Two constant strings; the private constructor keeps the class from being instantiated.
 */
package unnamed;

/** Vendor and version that the app's image I/O service providers register under. */
public final class SpiInfo {
    public static final String vendorName = "vip.psou";
    public static final String version = "1.0";

    private SpiInfo() {
    }
}
